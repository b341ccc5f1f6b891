/*
 * Checks what starting the mod registers. It registers exactly 13 attributes under
 * "rankup:generic.", a resource reload listener with id rankup:ranks, and the fusion recipe type
 * and serializer under rankup:fusion. It also checks that a fresh living entity carries every one
 * of those attributes.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1320;
import net.minecraft.class_1588;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * The 13 rank attributes; the registry count checked below must match this list's size.
     */
    static final List<class_6880<class_1320>> RANK_ATTRIBUTES = List.of(RankUp.DIG_SPEED, RankUp.CRIT_CHANCE, RankUp.DURABLE,
            RankUp.RANGE_ATTACK_DAMAGE, RankUp.PROJECTILE_VELOCITY, RankUp.PROJECTILE_INACCURACY, RankUp.DRAW_SPEED,
            RankUp.RELOAD_SPEED, RankUp.MACE_SMASH_MULTIPLIER, RankUp.MACE_SMASH_DAMAGE, RankUp.MACE_SHOCKWAVE_RADIUS,
            RankUp.MACE_WIND_BURST_POWER, RankUp.MACE_BREACH_EFFICIENCY);

    @Test
    void bootRegistersAttributesListenerAndFusion() {
        // Counts registered attributes by id prefix, so any extra or missing "rankup:generic."
        // entry changes the count.
        long rankAttributes = class_7923.field_41190.method_10220()
                .map(attribute -> class_7923.field_41190.method_10221(attribute).toString())
                .filter(id -> id.startsWith("rankup:generic.")).count();
        assertEquals(13, rankAttributes);
        // The rank data loader must be registered for class_3264.field_14190 resources under the
        // id rankup:ranks.
        assertTrue(ResourceManagerHelper.get(class_3264.field_14190).getListeners().stream()
                .anyMatch(listener -> listener.getFabricId().equals(class_2960.method_60655("rankup", "ranks"))));
        class_2960 fusion = class_2960.method_60655("rankup", "fusion");
        // The registries must return the very objects held by FusionRecipe, not equal copies.
        assertSame(FusionRecipe.TYPE, class_7923.field_41188.method_10223(fusion).orElseThrow().comp_349());
        assertSame(FusionRecipe.SERIALIZER, class_7923.field_41189.method_10223(fusion).orElseThrow().comp_349());
    }

    @Test
    void everyLivingEntityCarriesTheRankAttributes() {
        class_1588 zombie = Host.zombie(new class_3218());
        for (class_6880<class_1320> attribute : RANK_ATTRIBUTES) {
            assertNotNull(zombie.method_5996(attribute), attribute.comp_349().method_26830());
        }
        // Projectile velocity defaults to 1.0, which leaves shots unchanged; RangedTest relies on
        // this for its unmodified 3.0 speed.
        assertEquals(1.0, zombie.method_45325(RankUp.PROJECTILE_VELOCITY));
    }
}

/*
 * Checks how the mace attributes change mace combat. They add a flat bonus and a multiplier to
 * smash damage, widen the shockwave, scale the wind burst and add damage through armor. Each test
 * first measures a result with no rank attributes and then sets one or more of them on the
 * attacker, so the difference shows each attribute's effect.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9362;

import org.junit.jupiter.api.Test;

class MaceTest {
    static final class_9362 MACE = (class_9362) class_1802.field_49814;

    /**
     * Every attacker starts with field_6017 at 2.5, the state the smash and shockwave paths are
     * tested from.
     */
    static class_3222 smasher(class_3218 world) {
        class_3222 player = new class_3222(world);
        player.field_6017 = 2.5;
        return player;
    }

    @Test
    void smashDamageAddsTheFlatBonusThenTheMultiplier() {
        class_3218 world = new class_3218();
        class_3222 attacker = smasher(world);
        class_1588 target = Host.zombie(world);
        assertEquals(10.0F, MACE.method_58403(target, 7.0F, new class_1282(attacker)));
        Host.set(attacker, RankUp.MACE_SMASH_DAMAGE, 2.0);
        Host.set(attacker, RankUp.MACE_SMASH_MULTIPLIER, 1.5);
        // With no attributes, 7 gives 10. Adding the flat 2.0 first and then multiplying by 1.5
        // gives (10 + 2) * 1.5 = 18.
        assertEquals(18.0F, MACE.method_58403(target, 7.0F, new class_1282(attacker)));
    }

    @Test
    void shockwaveReachGrowsWithTheRadius() {
        class_3218 world = new class_3218();
        class_3222 attacker = smasher(world);
        class_1588 target = Host.zombie(world);
        class_1588 bystander = Host.zombie(world);
        target.setPosition(10.0, 0.0, 0.0);
        // The bystander stands 5 blocks from the target, outside the reach at the default radius.
        bystander.setPosition(15.0, 0.0, 0.0);
        world.spawnEntity(bystander);
        MACE.postHit(new class_1799(MACE), target, attacker);
        // No vertical push when the radius attribute is unset.
        assertEquals(0.0, bystander.method_18798().field_1351);
        Host.set(attacker, RankUp.MACE_SHOCKWAVE_RADIUS, 1.4);
        MACE.postHit(new class_1799(MACE), target, attacker);
        // With radius 1.4 the bystander is reached and pushed up at 0.7.
        assertEquals(0.7, bystander.method_18798().field_1351);
    }

    @Test
    void windBurstLiftIsScaledAbovePowerOne() {
        class_3218 world = new class_3218();
        class_3222 attacker = smasher(world);
        attacker.method_18800(0.0, 0.8, 0.0);
        MACE.postHit(new class_1799(MACE), Host.zombie(world), attacker);
        // At the default power the attacker's upward speed of 0.8 stays unchanged.
        assertEquals(0.8, attacker.method_18798().field_1351);
        Host.set(attacker, RankUp.MACE_WIND_BURST_POWER, 1.5);
        MACE.postHit(new class_1799(MACE), Host.zombie(world), attacker);
        // Power 1.5 scales the lift to 0.8 * 1.5 = 1.2, and the attacker's field_6037 flag is
        // expected to be set.
        assertEquals(1.2, attacker.method_18798().field_1351, 1e-9);
        assertTrue(attacker.field_6037);
    }

    @Test
    void breachEfficiencyAddsDamageThroughArmor() {
        class_3218 world = new class_3218();
        class_3222 attacker = smasher(world);
        Host.set(attacker, RankUp.MACE_BREACH_EFFICIENCY, 0.5);
        class_1588 armored = Host.zombie(world);
        Host.set(armored, class_5134.field_23724, 10.0);
        // The first hit uses the breach attribute without a mace in hand and leaves 14 health.
        armored.damage(new class_1282(attacker), 10.0F);
        assertEquals(14.0F, armored.method_6032(), 1e-5);
        attacker.method_5673(class_1304.MAINHAND, new class_1799(MACE));
        class_1588 breached = Host.zombie(world);
        Host.set(breached, class_5134.field_23724, 10.0);
        breached.damage(new class_1282(attacker), 10.0F);
        // The only change for the second hit is the mace in the main hand. It leaves 11.5, so 2.5
        // more damage gets through the 10 points of field_23724.
        assertEquals(11.5F, breached.method_6032(), 1e-5);
    }
}

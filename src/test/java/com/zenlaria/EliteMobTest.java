/*
 * Checks the elite roll that can turn a hostile mob into a stronger, named elite. The roll happens
 * only on the tick a mob reaches age 10. The rank is stored as an "EliteRank:" tag, which also
 * decides the item the elite drops on death. Because the roll is random, the tests run 5000 mobs
 * and check limits rather than exact counts.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class EliteMobTest {
    static boolean isElite(class_1308 mob) {
        // A mob counts as elite when any of its tags starts with "EliteRank:", whatever rank
        // follows.
        return mob.method_5752().stream().anyMatch(tag -> tag.startsWith("EliteRank:"));
    }

    /**
     * Sets field_6012 to the given age and then ticks once, so each mob gets exactly one chance to
     * roll at that age.
     */
    static class_1308 tickedAt(class_1308 mob, int age) {
        mob.field_6012 = age;
        mob.method_5773();
        return mob;
    }

    @Test
    void aFewHostileMobsBecomeElitesAtAgeTen() {
        class_3218 world = new class_3218();
        List<class_1308> elites = new ArrayList<>();
        for (int i = 0; i < 5000; i++) {
            class_1308 mob = tickedAt(Host.zombie(world), 10);
            if (isElite(mob)) elites.add(mob);
        }
        assertFalse(elites.isEmpty());
        // With 5000 zombies, fewer than 100 elites means under 2% of them rolled, but at least one
        // must have done so.
        assertTrue(elites.size() < 100, elites.size() + " elites");
        for (class_1308 elite : elites) {
            boolean rankS = elite.method_5752().contains("EliteRank:rank_s");
            // Rank S gives "[S] Zombie", 60 health and 4.0 for attribute field_23721. Any other
            // rank is expected to be A, with "[A] Zombie", 40 and 3.0.
            assertEquals((rankS ? "[S]" : "[A]") + " Zombie", elite.getCustomName().getString());
            assertEquals(rankS ? 60.0F : 40.0F, elite.method_6032());
            assertEquals(rankS ? 4.0 : 3.0, elite.method_45325(class_5134.field_23721));
            assertTrue(elite.isGlowing() && elite.isPersistent());
        }
    }

    @Test
    void onlyHostileMobsTickingAtAgeTenAreRolled() {
        class_3218 world = new class_3218();
        for (int i = 0; i < 5000; i++) {
            // A plain class_1308 at age 10 and a zombie at age 11 are both never rolled, so both
            // the mob kind and the exact age matter.
            assertFalse(isElite(tickedAt(new class_1308(class_1299.field_6051, world) { }, 10)));
            assertFalse(isElite(tickedAt(Host.zombie(world), 11)));
        }
    }

    @Test
    void anEliteDropsARankedItemWhenItDies() {
        class_3218 world = new class_3218();
        class_1588 elite = Host.zombie(world);
        // The rank tag is added by hand, so the death drop can be checked without a random roll.
        elite.method_5780("EliteRank:rank_s");
        elite.method_6078(new class_1282(null));
        // Exactly one dropped entity near the origin, ranked rank_s to match the tag.
        List<class_1542> drops = world.method_8390(class_1542.class, new class_238(-1, -1, -1, 1, 1, 1), entity -> true);
        assertEquals(1, drops.size());
        assertEquals("rank_s", RankHelper.getRankId(drops.get(0).method_6983()));
    }
}

/*
 * Checks how two ranked items of the same kind fuse into a higher rank. The smith helper looks up
 * a recipe of type class_3956.field_25388 for catalyst, first and second, and produces its result.
 * It throws if no recipe matches. Other tests call FusionHelper.fuseItems directly with a target
 * rank. Results are compared through modifier amounts summed per attribute id.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.stub.StubServer;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3956;
import net.minecraft.class_9334;
import net.minecraft.class_9697;

import org.junit.jupiter.api.Test;

class FusionTest {
    /**
     * Totals every stored modifier on the given stacks by attribute id. Repeated ids add up, so
     * two swords with +1 and +2 on the same attribute give 3.
     */
    static Map<String, Double> amounts(class_1799... stacks) {
        Map<String, Double> amounts = new HashMap<>();
        for (class_1799 stack : stacks) {
            for (StoredModifier modifier : RankHelper.getStoredModifiers(stack)) {
                amounts.merge(modifier.getModernAttributeId(), modifier.getAmount(), Double::sum);
            }
        }
        return amounts;
    }

    static class_1799 smith(String catalyst, class_1799 first, class_1799 second) {
        class_9697 input = new class_9697(Host.stack(catalyst), first, second);
        // orElseThrow makes a missing recipe fail the test here. A matching recipe can still
        // return an empty result.
        return StubServer.findRecipe(class_3956.field_25388, input, new class_3218()).orElseThrow().method_8116(input, null);
    }

    @Test
    void twoRankSSwordsFuseIntoRankSsWithSummedModifiers() {
        class_1799 first = Host.ranked("minecraft:diamond_sword", "rankup:rank_s");
        class_1799 second = Host.ranked("minecraft:diamond_sword", "rankup:rank_s");
        class_1799 fused = smith("minecraft:netherite_ingot", first, second);
        assertEquals("rank_ss", RankHelper.getRankId(fused));
        Map<String, Double> fusedAmounts = amounts(fused);
        // Each attribute's fused amount must equal the sum over both inputs, within 1e-9.
        amounts(first, second).forEach((attribute, sum) -> assertEquals(sum, fusedAmounts.get(attribute), 1e-9, attribute));
        // The component has as many entries as there are distinct attribute ids, so equal
        // attributes are merged into one entry rather than listed twice.
        assertEquals(fusedAmounts.size(), fused.method_58694(class_9334.field_49636).comp_2393().size());
    }

    @Test
    void fusedSwordsFuseAgain() {
        class_1799 sword = Host.ranked("minecraft:diamond_sword", "rankup:rank_a");
        // A diamond turns two rank_a swords into rank_s_tool, and a netherite ingot then turns two
        // of those into rank_ss, so fused items can fuse again.
        class_1799 rankS = smith("minecraft:diamond", sword, sword.method_7972());
        assertEquals("rank_s_tool", RankHelper.getRankId(rankS));
        assertEquals("rank_ss", RankHelper.getRankId(smith("minecraft:netherite_ingot", rankS, rankS.method_7972())));
    }

    @Test
    void differentItemsOrAnotherCatalystGiveNothing() {
        class_1799 sword = Host.ranked("minecraft:diamond_sword", "rankup:rank_s");
        // A sword with an axe finds a recipe but yields an empty result.
        assertTrue(smith("minecraft:netherite_ingot", sword, Host.ranked("minecraft:diamond_axe", "rankup:rank_s")).method_7960());
        class_9697 wrongCatalyst = new class_9697(Host.stack("minecraft:diamond"), sword, sword.method_7972());
        // A diamond with two rank_s swords finds no recipe at all, although a diamond did match
        // two rank_a swords above, so the catalyst that fits depends on the input rank.
        assertTrue(StubServer.findRecipe(class_3956.field_25388, wrongCatalyst, new class_3218()).isEmpty());
    }

    @Test
    void fusingIntoExBoostsInheritedAmountsAndAddsTheRanksOwn() {
        class_1799 first = Host.ranked("minecraft:diamond_sword", "rankup:rank_ss");
        class_1799 second = Host.ranked("minecraft:diamond_sword", "rankup:rank_ss");
        Map<String, Double> sums = amounts(first, second);
        Map<String, Double> fused = amounts(FusionHelper.fuseItems(first, second, "rank_ex"));
        sums.forEach((attribute, sum) -> {
            // Into rank_ex, every inherited amount except durable is scaled by 1.5.
            if (!attribute.equals("rankup:generic.durable")) assertEquals(sum * 1.5, fused.get(attribute), 1e-9, attribute);
        });
        // Durable also gets rank_ex's own 2.0 on top. For example, an input durable sum of 1.0
        // gives 2.0 + 1.5 = 3.5, and no durable on the inputs gives 2.0.
        assertEquals(2.0 + sums.getOrDefault("rankup:generic.durable", 0.0) * 1.5, fused.get("rankup:generic.durable"), 1e-9);
    }

    @Test
    void fusionTargetsTheRankOfTheItemsKind() {
        class_1799 helmet = Host.ranked("minecraft:diamond_helmet", "rankup:rank_a");
        // The same target "rank_s" becomes rank_s_armor for a helmet and rank_s_tool for a sword.
        assertEquals("rank_s_armor", RankHelper.getRankId(FusionHelper.fuseItems(helmet, helmet.method_7972(), "rank_s")));
        class_1799 sword = Host.ranked("minecraft:diamond_sword", "rankup:rank_a");
        assertEquals("rank_s_tool", RankHelper.getRankId(FusionHelper.fuseItems(sword, sword.method_7972(), "rank_s")));
    }
}

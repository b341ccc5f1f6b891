/*
 * Checks how the anvil treats a ranked mace. A mace placed with wind charges gives an unranked
 * mace at a level cost of 10. Any other second input gets the anvil's normal empty result. Each
 * test fills slots 0 and 1, calls method_24928 to work out the result, then reads slot 2 and the
 * level cost.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class AnvilTest {
    /**
     * Reads the first stack from the inventory behind slot 2, which the tests treat as the anvil's
     * output slot.
     */
    static class_1799 output(class_1706 anvil) {
        return anvil.slots.get(2).field_7871.method_5438(0);
    }

    @Test
    void maceAndWindChargeGiveTheMaceWithItsRankReset() {
        class_1706 anvil = new class_1706();
        class_1799 mace = Host.ranked("minecraft:mace", "rankup:rank_a");
        class_1799 windCharges = new class_1799(class_1802.field_50139, 3);
        anvil.method_7619(0, 0, mace);
        anvil.method_7619(1, 0, windCharges);
        anvil.method_24928();
        assertTrue(output(anvil).method_31574(class_1802.field_49814));
        assertFalse(RankHelper.hasRank(output(anvil)));
        // The input mace still has its rank while the output does not, so the output is not the
        // input stack left in the slot.
        assertTrue(RankHelper.hasRank(mace));
        assertEquals(10, anvil.getLevelCost());
        // Taking the output uses up one of the three wind charges, so 3 becomes 2.
        anvil.takeOutput();
        assertEquals(2, windCharges.getCount());
    }

    @Test
    void otherPairsKeepTheAnvilsOwnRule() {
        // A diamond is not part of the mace rule, so the result stays empty and costs 0 levels.
        class_1706 anvil = new class_1706();
        anvil.method_7619(0, 0, Host.ranked("minecraft:mace", "rankup:rank_a"));
        anvil.method_7619(1, 0, Host.stack("minecraft:diamond"));
        anvil.method_24928();
        assertTrue(output(anvil).method_7960());
        assertEquals(0, anvil.getLevelCost());
    }
}

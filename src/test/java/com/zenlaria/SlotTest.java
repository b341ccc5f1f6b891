/*
 * Checks method_7680 on slot 0 of an inventory whose own method_5437 refuses every stack. A ranked
 * stack is expected to pass only when the inventory has two or three slots, and an unranked sword
 * fails even at size two.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1277;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class SlotTest {
    /** A slot of an inventory whose own rule takes nothing. */
    static class_1735 closedSlot(int inventorySize) {
        // The anonymous subclass makes the inventory's own rule refuse everything. Each true
        // result below must therefore come from method_7680 itself and not from the inventory.
        return new class_1735(new class_1277(inventorySize) {
            @Override
            public boolean method_5437(int slot, class_1799 stack) {
                return false;
            }
        }, 0);
    }

    @Test
    void rankedStacksGoIntoTwoAndThreeSlotInventoriesOnly() {
        class_1799 ranked = Host.ranked("minecraft:diamond_sword", "rankup:rank_a");
        assertTrue(closedSlot(2).method_7680(ranked));
        assertTrue(closedSlot(3).method_7680(ranked));
        assertFalse(closedSlot(4).method_7680(ranked));
        assertFalse(closedSlot(2).method_7680(Host.stack("minecraft:diamond_sword")));
    }
}

// Stand-in for Minecraft's Inventory (net.minecraft.inventory.Inventory).
package net.minecraft;

public interface class_1263 {
    /** getStack */
    class_1799 method_5438(int slot);

    /** size */
    int method_5439();

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** isValid: whether the inventory takes this stack in this slot; the stand-in's Slot asks it. */
    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }
}

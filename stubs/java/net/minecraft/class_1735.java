// Stand-in for Minecraft's Slot (net.minecraft.screen.slot.Slot).
package net.minecraft;

public class class_1735 {
    /** inventory */
    public final class_1263 field_7871;
    private final int index;

    public class_1735(class_1263 inventory, int index) {
        this.field_7871 = inventory;
        this.index = index;
    }

    /** canInsert: the stand-in slot takes what its inventory takes (Inventory.isValid). */
    public boolean method_7680(class_1799 stack) {
        return field_7871.method_5437(index, stack);
    }

    public void setStack(class_1799 stack) {
        field_7871.method_5447(index, stack);
    }

    /** onTakeItem */
    public void method_7667(class_1657 player, class_1799 stack) {
    }

    /** onCrafted(stack, amount) */
    protected void method_7678(class_1799 stack, int amount) {
    }

    /** onCrafted(stack) */
    protected void method_7669(class_1799 stack) {
    }
}

// Stand-in for Minecraft's CraftingResultSlot (net.minecraft.screen.slot.CraftingResultSlot).
package net.minecraft;

public class class_1734 extends class_1735 {
    /** player */
    private final class_1657 field_7868;

    public class_1734(class_1657 player, class_1263 inventory, int index) {
        super(inventory, index);
        this.field_7868 = player;
    }

    /** onTakeItem: taking the result crafts it. */
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        // Unlike the game, this takes no ingredients from the crafting grid and leaves no
        // remainders, and onCrafted here does nothing.
        method_7669(stack);
    }

    @Override
    protected void method_7678(class_1799 stack, int amount) {
        method_7669(stack);
    }

    @Override
    protected void method_7669(class_1799 stack) {
    }
}

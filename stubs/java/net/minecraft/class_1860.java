// Stand-in for Minecraft's Recipe (net.minecraft.recipe.Recipe), not generic in its input.
package net.minecraft;

public interface class_1860 {
    /** matches */
    boolean method_8115(class_9695 input, class_1937 world);

    /** craft */
    class_1799 method_8116(class_9695 input, class_7225.class_7874 registries);

    /** getSerializer */
    class_1865<? extends class_1860> method_8119();

    /** getType */
    class_3956<? extends class_1860> method_17716();

    /** getIngredientPlacement */
    class_9887 method_61671();
}

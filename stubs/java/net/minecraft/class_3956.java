// Stand-in for Minecraft's RecipeType (net.minecraft.recipe.RecipeType).
package net.minecraft;

public interface class_3956<T extends class_1860> {
    /** SMITHING */
    class_3956<class_8059> field_25388 = new class_3956<>() {
        @Override
        public String toString() {
            return "smithing";
        }
    };
}

// Stand-in for Minecraft's RecipeInput (net.minecraft.recipe.input.RecipeInput).
package net.minecraft;

public interface class_9695 {
}

// Stand-in for Minecraft's RecipeSerializer (net.minecraft.recipe.RecipeSerializer).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T extends class_1860> {
    /** codec */
    MapCodec<T> method_53736();

    /** packetCodec */
    class_9139<class_9129, T> method_56104();
}

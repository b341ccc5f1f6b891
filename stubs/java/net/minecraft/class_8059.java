// Stand-in for Minecraft's SmithingRecipe (net.minecraft.recipe.SmithingRecipe).
package net.minecraft;

import java.util.Optional;

public interface class_8059 extends class_1860 {
    boolean method_61702(class_9697 input, class_1937 world);

    /** template */
    Optional<class_1856> method_64722();

    /** base */
    class_1856 method_64723();

    /** addition */
    Optional<class_1856> method_64724();

    @Override
    class_1865<? extends class_8059> method_8119();
}

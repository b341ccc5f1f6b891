// Stand-in for Minecraft's IngredientPlacement (net.minecraft.recipe.IngredientPlacement).
package net.minecraft;

import java.util.List;
import java.util.Optional;

public final class class_9887 {
    private final List<Optional<class_1856>> ingredients;

    private class_9887(List<Optional<class_1856>> ingredients) {
        this.ingredients = ingredients;
    }

    /** forMultipleSlots */
    public static class_9887 method_61683(List<Optional<class_1856>> ingredients) {
        // Just stores it; Minecraft's also computes slot indices.
        return new class_9887(ingredients);
    }
}

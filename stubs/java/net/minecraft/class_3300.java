// Stand-in for Minecraft's ResourceManager (net.minecraft.resource.ResourceManager).
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public interface class_3300 {
    /** findResources: the resources under startingPath whose ids pass the predicate. */
    Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);
}

// Stand-in for Minecraft's ComponentMap (net.minecraft.component.ComponentMap): an item's default components.
package net.minecraft;

import java.util.Map;

public final class class_9323 implements class_9473 {
    private final Map<class_9331<?>, Object> components;

    public class_9323(Map<class_9331<?>, Object> components) {
        this.components = components;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }
}

// Stand-in for Minecraft's ComponentsAccess (net.minecraft.component.ComponentsAccess).
package net.minecraft;

public interface class_9473 {
    /** get: null where the component is absent. */
    <T> T method_58694(class_9331<? extends T> type);
}

// Stand-in for Minecraft's RegistryWrapper (net.minecraft.registry.RegistryWrapper).
package net.minecraft;

public interface class_7225 {
    /** WrapperLookup */
    interface class_7874 {
    }

    /** Impl */
    interface class_7226<T> {
        /** getKey */
        class_5321<? extends class_2378<T>> method_46765();
    }
}

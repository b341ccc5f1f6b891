// Stand-in for Minecraft's RegistryEntry (net.minecraft.registry.entry.RegistryEntry).
package net.minecraft;

public interface class_6880<T> {
    /** value */
    T comp_349();

    /** Reference: a registered value and its id. */
    record class_6883<T>(class_2960 id, T comp_349) implements class_6880<T> {
    }
}

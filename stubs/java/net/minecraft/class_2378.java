// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry).
package net.minecraft;

import java.util.Optional;
import java.util.stream.Stream;

public interface class_2378<T> extends class_7225.class_7226<T> {
    /** register */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    class_6880<T> add(class_2960 id, T value);

    /** stream */
    Stream<T> method_10220();

    /** getId: null for a value never registered. */
    class_2960 method_10221(T value);

    /** getEntry(Identifier) */
    Optional<class_6880<T>> method_10223(class_2960 id);

    /** getEntry(T) */
    class_6880<T> method_47983(T value);
}

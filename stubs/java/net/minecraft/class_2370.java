// Stand-in for Minecraft's SimpleRegistry (net.minecraft.registry.SimpleRegistry): ids to values, in order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();

    public class_2370(String name) {
        key = new class_5321<>(class_2960.method_60655("minecraft", name));
    }

    @Override
    public class_6880<T> add(class_2960 id, T value) {
        // Rejects only duplicate ids: unlike the game, a repeated value is accepted, and the
        // registry never freezes.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.value());
        class_6880<T> entry = new class_6880.class_6883<>(id, value);
        byId.put(id, entry);
        byValue.put(value, entry);
        return entry;
    }

    @Override public Stream<T> method_10220() { return byId.values().stream().map(class_6880::comp_349); }
    @Override public class_2960 method_10221(T value) { return byValue.containsKey(value) ? ((class_6880.class_6883<T>) byValue.get(value)).id() : null; }
    @Override public Optional<class_6880<T>> method_10223(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
    @Override public class_6880<T> method_47983(T value) { return byValue.get(value); }
    @Override public class_5321<? extends class_2378<T>> method_46765() { return key; }

    /** The stand-in's DefaultedRegistry. */
    public static class Defaulted<T> extends class_2370<T> implements class_7922<T> {
        /**
         * Gives no default fallback, unlike the game's DefaultedRegistry.
         */
        public Defaulted(String name) {
            super(name);
        }
    }
}

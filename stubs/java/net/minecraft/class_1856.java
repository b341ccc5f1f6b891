// Stand-in for Minecraft's Ingredient (net.minecraft.recipe.Ingredient): a set of items. Its codec reads an
// item id.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Its codec takes one item id only, where the game's also takes a list or a #tag; an unknown id
 * throws.
 */
public final class class_1856 implements Predicate<class_1799> {
    /** CODEC */
    public static final Codec<class_1856> field_46095 = json -> {
        class_2960 id = class_2960.method_60654(class_5699.field_41759.decode(json));
        class_1792 item = class_7923.field_41178.method_10223(id)
                .orElseThrow(() -> new IllegalArgumentException("Unknown item: " + id)).comp_349();
        return method_26964(Stream.of(item));
    };
    /** PACKET_CODEC */
    public static final class_9139<class_9129, class_1856> field_48355 = new class_9139<>() { };
    private final Set<class_1792> items;

    private class_1856(Set<class_1792> items) {
        this.items = items;
    }

    /** ofItems */
    public static class_1856 method_26964(Stream<class_1792> items) {
        return new class_1856(items.collect(Collectors.toUnmodifiableSet()));
    }

    /** test */
    public boolean method_8093(class_1799 stack) {
        return items.contains(stack.method_7909());
    }

    @Override
    public boolean test(class_1799 stack) {
        return method_8093(stack);
    }
}

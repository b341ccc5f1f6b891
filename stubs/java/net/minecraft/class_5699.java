// Stand-in for Minecraft's Codecs (net.minecraft.util.dynamic.Codecs).
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_5699 {
    /** NON_EMPTY_STRING */
    public static final Codec<String> field_41759 = json -> {
        // Throws on bad input, where Minecraft's codec gives an error result.
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) throw new IllegalArgumentException("Not a string: " + json);
        if (json.getAsString().isEmpty()) throw new IllegalArgumentException("String must not be empty");
        return json.getAsString();
    };
}

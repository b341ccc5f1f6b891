// Stand-in for DataFixerUpper's Codec: decodes a value from JSON, and throws where the JSON does not fit.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

@FunctionalInterface
public interface Codec<A> {
    A decode(JsonElement json);

    /** The value under this key of a JSON object; a missing key is an error. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) {
                if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
                return Codec.this.decode(json.get(name));
            }
        };
    }
}

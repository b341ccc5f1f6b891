// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record's MapCodec from its fields' codecs.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    public RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    public static final class Instance<O> {
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
        /** Decodes the three fields and hands them to the record's constructor. */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> constructor) {
            // The instance argument goes unused, and a field that fails to decode throws, where
            // DataFixerUpper returns an error DataResult instead.
            return new RecordCodecBuilder<>(new MapCodec<>() {
                @Override
                public O decode(JsonObject json) {
                    return constructor.apply(f1.codec.decode(json), f2.codec.decode(json), f3.codec.decode(json));
                }
            });
        }
    }
}

package com.zenlaria.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_1731;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor to read the protected {@code input} and {@code output} fields of
 * {@code ForgingScreenHandler}.
 */
@Mixin(class_4861.class)
public interface ForgingScreenHandlerAccessor {
    /**
     * The names in the accessor strings must match the target fields, or the mixin fails to apply.
     * AnvilScreenHandlerMixin reads the slots through these accessors.
     */
    @Accessor("input")
    class_1263 getRankupInput();

    @Accessor("output")
    class_1731 getRankupOutput();
}

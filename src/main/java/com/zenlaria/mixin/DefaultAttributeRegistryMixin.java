/*
 * Hooks the lookup of an entity type's default attribute container at its return point. It reads
 * the returned container into a local but never replaces the result.
 */
package com.zenlaria.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * No-op: reads the returned default attribute container but changes nothing.
 */
@Mixin(class_5135.class)
public abstract class DefaultAttributeRegistryMixin {
    /**
     * cancellable is set, but setReturnValue is never called, so callers receive the original
     * container.
     */
    @Inject(method = "get", at = @At("RETURN"), cancellable = true)
    private static void rankup$addCustomAttributes(class_1299<? extends class_1309> type, CallbackInfoReturnable<class_5132> cir) {
        // The container can be null when a type has no defaults, and it is unused here either way.
        class_5132 container = cir.getReturnValue();
    }
}

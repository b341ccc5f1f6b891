/*
 * Hooks the start of the screen handler's setStackInSlot. The hook returns when the incoming stack
 * is empty and otherwise leaves the slot update to proceed unchanged.
 */
package com.zenlaria.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {

    @Inject(method = "setStackInSlot", at = @At("HEAD"))
    private void rankup$onSetStackInSlot(int slot, int revision, class_1799 stack, CallbackInfo ci) {
        if (stack.method_7960()) return;
    }
}

/*
 * Lets ranked stacks into slots backed by small inventories. Before a slot's own canInsert check
 * runs, a stack with a rank placed into an inventory of size 2 or 3 is accepted outright and the
 * normal check is cancelled. Every other case falls through to the slot's usual rule.
 */
package com.zenlaria.mixin;

import com.zenlaria.RankHelper;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public abstract class SlotMixin {

    /**
     * The inventory behind this slot; its size decides whether the override applies.
     */
    @Shadow @Final public class_1263 field_7871;

    @Inject(method = "canInsert", at = @At("HEAD"), cancellable = true)
    private void rankup$canInsert(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (RankHelper.hasRank(stack)) {
            // Always allow ranked items into inventories of 2 or 3 slots
            int size = field_7871.method_5439();
            // Only sizes 2 and 3 force acceptance; for other sizes the normal check can still
            // refuse the stack.
            if (size == 2 || size == 3) {
                cir.setReturnValue(true);
            }
        }
    }
}

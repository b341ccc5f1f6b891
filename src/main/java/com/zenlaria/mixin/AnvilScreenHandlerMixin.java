package com.zenlaria.mixin;

import com.zenlaria.RankHelper;

import net.minecraft.class_1263;
import net.minecraft.class_1706;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Allows a player to reroll the rank of a Mace by combining it with a Wind
 * Charge in an anvil.  The output slot shows a copy of the Mace with its
 * rank reset.
 */
@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {

    @Shadow @Final private class_3915 field_7770;
    @Shadow public int field_7776;

    /**
     * Injects at the very top of {@code updateResult} (cancellable).
     * If the left slot holds a Mace and the right slot holds a Wind Charge,
     * we replace the output with a copy of the Mace whose rank is reset, set
     * the level cost to 10 and consume one item from the right slot.
     */
    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void rankup$maceReroll(CallbackInfo ci) {
        // The double cast lets this mixin reach the target handler instance.
        class_1706 handler = (class_1706)(Object) this;
        class_1263 input  = ((ForgingScreenHandlerAccessor) handler).getRankupInput();
        class_1731 output = ((ForgingScreenHandlerAccessor) handler).getRankupOutput();

        // Slot 0 is the left anvil input and slot 1 is the right.
        class_1799 left  = input.method_5438(0);
        class_1799 right = input.method_5438(1);

        // Right slot: Wind Charge
        if (!left.method_7960() && left.method_31574(class_1802.field_49814)
                && !right.method_7960() && right.method_31574(class_1802.field_50139)) {

            // Clone the Mace and reset its rank
            class_1799 result = left.method_7972();
            // Works on a copy, so the Mace in the left slot is unchanged until the result is
            // taken.
            RankHelper.resetRank(result);

            // Set a nominal level cost
            this.field_7770.method_17404(10);
            // With field_7776 set to 1, only one item is counted from the right slot.
            this.field_7776 = 1;
            output.method_5447(0, result);

            // Send the updated result stack to the client
            handler.method_7623();

            // Cancelling stops vanilla updateResult from overwriting this output. Any other pair
            // of items falls through to vanilla.
            ci.cancel();
        }
    }
}

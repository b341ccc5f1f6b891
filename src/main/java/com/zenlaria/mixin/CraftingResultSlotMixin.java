/*
 * Passes the stack taken from a crafting result slot to RankHelper.tryRankItem, together with the
 * player's world. It hooks both taking the item and the crafting callback, so the helper may see
 * the same stack twice.
 */
package com.zenlaria.mixin;

import com.zenlaria.RankHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public abstract class CraftingResultSlotMixin {
    /**
     * This shadowed player field is needed because onCrafted(ItemStack) receives no player
     * argument.
     */
    @Shadow @Final private class_1657 field_7868;

    /**
     * Injected at HEAD, so the stack is handed to RankHelper before the vanilla take-item handling
     * runs.
     */
    @Inject(method = "onTakeItem", at = @At("HEAD"))
    private void rankup$onTakeItem(class_1657 player, class_1799 stack, CallbackInfo ci) {
        RankHelper.tryRankItem(stack, player.method_73183());
    }

    // Also rank the stack when onCrafted fires
    @Inject(method = "onCrafted(Lnet/minecraft/item/ItemStack;)V", at = @At("HEAD"))
    private void rankup$onCrafted(class_1799 stack, CallbackInfo ci) {
        // The full descriptor selects the single-argument onCrafted overload.
        RankHelper.tryRankItem(stack, this.field_7868.method_73183());
    }
}

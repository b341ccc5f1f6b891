package com.zenlaria.mixin;

import com.zenlaria.RankHelper;

import net.minecraft.class_1542;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
    @Shadow public abstract class_1799 method_6983();

    // Rank the stack whenever it is set on the item entity
    @Inject(method = "setStack", at = @At("RETURN"))
    private void rankup$onSetStack(class_1799 stack, CallbackInfo ci) {
        class_1542 entity = (class_1542) (Object) this;
        RankHelper.tryRankItem(stack, entity.method_73183());
    }

    // Rank the stack on the item entity's very first tick
    @Inject(method = "tick", at = @At("HEAD"))
    private void rankup$onTick(CallbackInfo ci) {
        class_1542 entity = (class_1542) (Object) this;
        // Age 0 limits this to the entity's first tick; every later tick skips ranking.
        if (entity.field_6012 == 0) {
            RankHelper.tryRankItem(this.method_6983(), entity.method_73183());
        }
    }
}

/*
 * Gives each mob one chance at elite ranking. On a server-side tick where the mob's age is exactly
 * 10, the mob is passed to EliteMobHelper unless one of its tags already starts with "EliteRank:".
 * The tag check keeps a mob that already carries an elite tag from being ranked again when it
 * reaches that age.
 */
package com.zenlaria.mixin;

import com.zenlaria.EliteMobHelper;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobEntityMixin {

    @Inject(method = "initialize", at = @At("RETURN"))
    private void rankup$onInitialize(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, CallbackInfoReturnable<class_1315> cir) {
        // Ranking is done in tick once the mob is 10 ticks old
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void rankup$onTick(CallbackInfo ci) {
        class_1308 mob = (class_1308)(Object)this;
        
        // Client worlds are skipped, and the exact match on 10 means the check runs on one tick
        // only.
        if (!mob.method_73183().method_8608() && mob.field_6012 == 10) {
            boolean isAlreadyElite = false;
            for (String tag : mob.method_5752()) {
                if (tag.startsWith("EliteRank:")) {
                    isAlreadyElite = true;
                    break;
                }
            }
            
            if (!isAlreadyElite) {
                EliteMobHelper.tryRankMob(mob);
            }
        }
    }
}

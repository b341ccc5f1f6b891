/*
 * Runs rank upkeep at the start of every server-side player tick. A max health raised above 20 is
 * filled early in the player's life, set bonuses are refreshed every 20 ticks, and particles are
 * spawned around a player whose main-hand item carries the "rank_ex" or "rank_ss" rank id. Client
 * worlds return at once, so none of this runs there.
 */
package com.zenlaria.mixin;

import com.zenlaria.RankHelper;
import com.zenlaria.SetBonusHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void rankup$onTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1937 world = player.method_73183();

        if (world.method_8608()) return;

        // Heal up to a rank-boosted max health while the player is at base health during the first 100 ticks
        if (player.method_6063() > 20.0f && player.method_6032() == 20.0f && player.field_6012 < 100) {
             player.method_6033(player.method_6063());
        }

        // Periodically check for set bonuses
        if (player.field_6012 % 20 == 0) {
            SetBonusHelper.updateSetBonuses(player);
        }

        rankup$handleVisuals(player, world);
    }

    private void rankup$handleVisuals(class_1657 player, class_1937 world) {
        if (player.method_5767()) return;

        // Main Hand visuals
        class_1799 mainHand = player.method_6047();
        // Visuals need a non-empty main hand with a rank id; otherwise the method returns without
        // spawning anything.
        if (mainHand.method_7960()) return;

        String rankId = RankHelper.getRankId(mainHand);
        if (rankId == null) return;

        if (world instanceof class_3218 serverWorld) {
            if (rankId.equals("rank_ex")) {
                // Particles for Ex rank
                if (serverWorld.field_9229.method_43057() < 0.2f) {
                    serverWorld.method_65096(class_2398.field_11207, 
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 
                        2, 0.3, 0.5, 0.3, 0.05);
                }
                if (serverWorld.field_9229.method_43057() < 0.1f) {
                    serverWorld.method_65096(class_2398.field_28479, 
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 
                        1, 0.5, 0.8, 0.5, 0.02);
                }
            } else if (rankId.equals("rank_ss")) {
                // Particles for SS rank
                if (serverWorld.field_9229.method_43057() < 0.1f) {
                    serverWorld.method_65096(class_2398.field_29643, 
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 
                        1, 0.3, 0.5, 0.3, 0.02);
                }
            }
        }
    }
}

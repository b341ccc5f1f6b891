/*
 * Scales the mace's smash bonus, shockwave reach and wind burst by the attacker's rank attributes.
 * The knockback hooks work as a set: the HEAD hook stores the attacker in a thread-local, the
 * redirect reads it to widen the entity search box, and the TAIL hook clears it. The redirect
 * needs this because its own parameters do not include the attacker. The wind burst hook scales
 * the player's vertical velocity after the impact position is computed.
 */
package com.zenlaria.mixin;

import com.zenlaria.RankUp;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9362.class)
public abstract class MaceItemMixin {

    /**
     * The flat bonus is added before the multiplier, so it is multiplied too. Example: a base
     * bonus of 8 with flat 2 and multiplier 1.5 gives (8 + 2) × 1.5 = 15. A non-positive flat
     * value is ignored, and a multiplier of 0 removes the bonus.
     */
    @Inject(method = "getBonusAttackDamage", at = @At("RETURN"), cancellable = true)
    private void rankup$modifySmashDamage(class_1297 target, float baseAttackDamage, class_1282 damageSource, CallbackInfoReturnable<Float> cir) {
        class_1297 attacker = damageSource.method_5529();
        if (attacker instanceof class_1309 livingAttacker) {
            float bonus = cir.getReturnValue();
            
            // Flat bonus
            double flatBonus = livingAttacker.method_45325(RankUp.MACE_SMASH_DAMAGE);
            if (flatBonus > 0) {
                bonus += (float)flatBonus;
            }
            
            // Percentage multiplier
            double multiplier = livingAttacker.method_45325(RankUp.MACE_SMASH_MULTIPLIER);
            if (multiplier != 1.0) {
                bonus *= (float)multiplier;
            }
            
            cir.setReturnValue(bonus);
        }
    }

    /**
     * The thread-local holds the attacker only for the length of one knockbackNearbyEntities call
     * on the current thread.
     */
    private static final ThreadLocal<class_1297> RANKUP$ATTACKER = new ThreadLocal<>();

    @Inject(method = "knockbackNearbyEntities", at = @At("HEAD"))
    private static void rankup$captureAttacker(class_1937 world, class_1297 attacker, class_1297 attacked, CallbackInfo ci) {
        RANKUP$ATTACKER.set(attacker);
    }

    @Redirect(
            method = "knockbackNearbyEntities", 
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getEntitiesByClass(Ljava/lang/Class;Lnet/minecraft/util/math/Box;Ljava/util/function/Predicate;)Ljava/util/List;")
    )
    private static List<class_1297> rankup$modifyShockwaveRadius(class_1937 instance, Class<class_1297> entityClass, class_238 box, Predicate<class_1297> predicate) {
        class_1297 attacker = RANKUP$ATTACKER.get();
        if (attacker instanceof class_1309 livingAttacker) {
            double radiusMult = livingAttacker.method_45325(RankUp.MACE_SHOCKWAVE_RADIUS);
            if (radiusMult != 1.0) {
                // Each unit of multiplier above 1.0 adds 5 blocks on every side of the box, so 1.4
                // expands it by 2.0. A multiplier below 1.0 gives a negative expansion and shrinks
                // the box.
                double expansion = (radiusMult - 1.0) * 5.0;
                box = box.method_1009(expansion, expansion, expansion);
            }
        }
        return instance.method_8390(entityClass, box, predicate);
    }

    @Inject(method = "knockbackNearbyEntities", at = @At("TAIL"))
    private static void rankup$clearAttacker(class_1937 world, class_1297 attacker, class_1297 attacked, CallbackInfo ci) {
        // Clearing at TAIL stops the thread from keeping a reference to the entity after the call
        // ends.
        RANKUP$ATTACKER.remove();
    }

    @Inject(method = "getCurrentExplosionImpactPos", at = @At("RETURN"))
    private void rankup$boostWindBurst(class_3222 player, CallbackInfoReturnable<class_243> cir) {
        double power = player.method_45325(RankUp.MACE_WIND_BURST_POWER);
        // Only a power above 1.0 changes anything, and only the vertical component is scaled.
        // Example: a y velocity of 1.2 at power 1.5 becomes 1.8, while x and z stay the same.
        if (power > 1.0) {
            class_243 vel = player.method_18798();
            player.method_18800(vel.field_1352, vel.field_1351 * power, vel.field_1350);
            player.field_6037 = true;
        }
    }
}

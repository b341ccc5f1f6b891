/*
 * Applies the shooter's projectile attributes to ranged weapon shots. At the start of shootAll,
 * the speed and divergence arguments are scaled by the PROJECTILE_VELOCITY and
 * PROJECTILE_INACCURACY multipliers. Each persistent projectile built by createArrowEntity gets
 * the RANGE_ATTACK_DAMAGE value added to its stored damage, which it reads through
 * PersistentProjectileEntityAccessor.
 */
package com.zenlaria.mixin;

import com.zenlaria.RankUp;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1811.class)
public abstract class RangedWeaponItemMixin {

    /**
     * Index 6 is the local slot of shootAll's speed parameter, so the index depends on that
     * method's signature. Example: speed 3.0 at multiplier 1.2 becomes 3.6.
     */
    @ModifyVariable(method = "shootAll", at = @At("HEAD"), index = 6, argsOnly = true)
    private float rankup$modifyShootAllSpeed(float speed, class_3218 world, class_1309 shooter) {
        double velocityMult = shooter.method_45325(RankUp.PROJECTILE_VELOCITY);
        if (velocityMult != 1.0) {
            return (float)(speed * velocityMult);
        }
        return speed;
    }

    /**
     * Index 7 holds the divergence parameter. Example: divergence 1.0 at multiplier 0.5 becomes
     * 0.5, a tighter spread.
     */
    @ModifyVariable(method = "shootAll", at = @At("HEAD"), index = 7, argsOnly = true)
    private float rankup$modifyShootAllDivergence(float divergence, class_3218 world, class_1309 shooter) {
        double inaccuracyMult = shooter.method_45325(RankUp.PROJECTILE_INACCURACY);
        if (inaccuracyMult != 1.0) {
            return (float)(divergence * inaccuracyMult);
        }
        return divergence;
    }

    /**
     * Only projectiles that are persistent projectiles are changed; any other projectile type
     * keeps its damage.
     */
    @Inject(method = "createArrowEntity", at = @At("RETURN"))
    private void rankup$applyRangedDamage(class_1937 world, class_1309 shooter, class_1799 weaponStack, class_1799 projectileStack, boolean critical, CallbackInfoReturnable<class_1676> cir) {
        class_1676 projectile = cir.getReturnValue();
        if (projectile instanceof class_1665 arrow) {
            double rangedDamage = shooter.method_45325(RankUp.RANGE_ATTACK_DAMAGE);
            // The bonus is flat and added only when positive. Example: a stored 2.0 plus 1.5 gives
            // 3.5.
            if (rangedDamage > 0) {
                // Damage is stored in double in PersistentProjectileEntity
                double currentDamage = ((PersistentProjectileEntityAccessor)arrow).getDamage();
                arrow.method_7438(currentDamage + rangedDamage);
            }
        }
    }
}

package com.zenlaria.mixin;

import com.zenlaria.RankUp;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * CrossbowItemMixin
 *
 * Incorporates crossbow-specific modifiers:
 *
 *   • {@code generic.projectile_velocity}      → scale projectile speed
 *   • {@code generic.projectile_inaccuracy}    → scale spread/divergence
 *   • {@code generic.reload_speed}             → shorten reload (pull) time
 */
@Mixin(class_1764.class)
public abstract class CrossbowItemMixin {

    // ─────────────────────────────────────────────────────────────────────────
    // generic.projectile_velocity → scale projectile speed before launch
    // (local index 5 = speed)
    // ─────────────────────────────────────────────────────────────────────────
    @ModifyVariable(
            method = "shootAll",
            at = @At("HEAD"),
            index = 5,   // speed
            argsOnly = true
    )
    private float rankup$modifyShootAllSpeed(
            float speed,
            class_1937 world,
            class_1309 shooter
    ) {
        // Multiplies launch speed by the attribute (0.1 to 10, default 1.0). For example, speed
        // 3.15 with value 1.5 gives 4.725.
        class_1324 velocityAttr = shooter.method_5996(RankUp.PROJECTILE_VELOCITY);
        // Null when the shooter's attribute container has no instance of this attribute; the speed
        // is then left unchanged.
        if (velocityAttr != null) {
            return speed * (float) velocityAttr.method_6194();
        }
        return speed;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // generic.projectile_inaccuracy → scale divergence (spread angle)
    // Lower = more accurate. Index 6 = divergence.
    // ─────────────────────────────────────────────────────────────────────────
    @ModifyVariable(
            method = "shootAll",
            at = @At("HEAD"),
            index = 6,   // divergence
            argsOnly = true
    )
    private float rankup$modifyShootAllDivergence(
            float divergence,
            class_1937 world,
            class_1309 shooter
    ) {
        // The minimum is 0.0, so divergence can reach 0, a shot with no spread. For example,
        // divergence 1.0 with value 0.5 gives 0.5.
        class_1324 inaccuracyAttr = shooter.method_5996(RankUp.PROJECTILE_INACCURACY);
        if (inaccuracyAttr != null) {
            return divergence * (float) inaccuracyAttr.method_6194();
        }
        return divergence;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // generic.reload_speed → scale the pull (reload) time
    //
    // The return value of getPullTime is divided by reload_speed, so a higher
    // reload_speed means fewer ticks to load. The result is clamped to >= 1.
    // ─────────────────────────────────────────────────────────────────────────
    @Inject(
            method = "getPullTime",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void rankup$modifyReloadTime(
            class_1799 stack,
            class_1309 user,
            CallbackInfoReturnable<Integer> cir
    ) {
        class_1324 reloadSpeedAttr = user.method_5996(RankUp.RELOAD_SPEED);
        // An exact default of 1.0 returns the vanilla pull time untouched.
        if (reloadSpeedAttr == null || reloadSpeedAttr.method_6194() == 1.0) return;

        int original = cir.getReturnValue();
        // Scale down pull time: higher reload_speed → fewer ticks → faster reload
        int modified = (int)(original / reloadSpeedAttr.method_6194());
        // Clamping keeps the pull time at least 1 tick. For example, 5 ticks at speed 10 gives 0,
        // raised to 1.
        cir.setReturnValue(Math.max(1, modified));
    }
}

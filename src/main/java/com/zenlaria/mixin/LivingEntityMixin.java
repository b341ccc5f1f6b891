/*
 * Registers the rank attributes on every living entity and adds extra damage through armor for
 * mace hits. The builder returned by createLivingAttributes gets thirteen RankUp attributes, so
 * the attribute lookups in the other rank hooks find them on players and mobs alike. The breach
 * hook reads one of those attributes from the attacker after armor has reduced the damage.
 */
package com.zenlaria.mixin;

import com.zenlaria.RankUp;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_5132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Applies only when the source's attacker is a living entity holding the field_49814 item in
     * the main hand, with positive breach efficiency, and when the target's armor value is above
     * 0. The bonus is based on the damage before armor. Example: 10 incoming damage at efficiency
     * 0.4 adds 2.0 to the armor-reduced result.
     */
    @Inject(method = "applyArmorToDamage", at = @At("RETURN"), cancellable = true)
    private void rankup$maceBreach(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        if (source.method_5529() instanceof class_1309 attacker) {
            double breachEff = attacker.method_45325(RankUp.MACE_BREACH_EFFICIENCY);
            if (breachEff > 0 && attacker.method_6047().method_31574(class_1802.field_49814)) {
                if (((class_1309)(Object)this).method_6096() > 0) {
                    float breachBonus = amount * (float) breachEff * 0.5F;
                    cir.setReturnValue(cir.getReturnValue() + breachBonus);
                }
            }
        }
    }

    /**
     * Adding the attributes to the base builder makes them default attributes for every entity
     * type built from it.
     */
    @Inject(method = "createLivingAttributes", at = @At("RETURN"))
    private static void rankup$addCustomAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        cir.getReturnValue()
            .method_26867(RankUp.DIG_SPEED)
            .method_26867(RankUp.CRIT_CHANCE)
            .method_26867(RankUp.DURABLE)
            .method_26867(RankUp.RANGE_ATTACK_DAMAGE)
            .method_26867(RankUp.PROJECTILE_VELOCITY)
            .method_26867(RankUp.PROJECTILE_INACCURACY)
            .method_26867(RankUp.DRAW_SPEED)
            .method_26867(RankUp.RELOAD_SPEED)
            .method_26867(RankUp.MACE_SMASH_MULTIPLIER)
            .method_26867(RankUp.MACE_SMASH_DAMAGE)
            .method_26867(RankUp.MACE_SHOCKWAVE_RADIUS)
            .method_26867(RankUp.MACE_WIND_BURST_POWER)
            .method_26867(RankUp.MACE_BREACH_EFFICIENCY);
    }
}

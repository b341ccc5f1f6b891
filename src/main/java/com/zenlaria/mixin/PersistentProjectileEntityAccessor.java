/*
 * Exposes the private "damage" value of a persistent projectile for reading, so ranged bonus
 * damage can be added to an arrow's stored damage.
 */
package com.zenlaria.mixin;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1665.class)
public interface PersistentProjectileEntityAccessor {
    @Accessor("damage")
    double getDamage();
}

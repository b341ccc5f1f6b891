// Stand-in for Minecraft's RangedWeaponItem (net.minecraft.item.RangedWeaponItem).
package net.minecraft;

import java.util.List;

public abstract class class_1811 extends class_1792 {
    /** shootAll: one projectile for each projectile stack, made by createArrowEntity and sent by shoot. */
    protected void method_57393(class_3218 world, class_1309 shooter, class_1268 hand, class_1799 stack, List<class_1799> projectiles,
                                float speed, float divergence, boolean critical, class_1309 target) {
        for (int i = 0; i < projectiles.size(); i++) {
            class_1676 projectile = method_57344(world, shooter, stack, projectiles.get(i), critical);
            // Unlike the game, the weapon stack takes no damage and every projectile gets yaw 0,
            // so multishot shots have no spread.
            shoot(shooter, projectile, i, speed, divergence, 0.0F, target);
            world.spawnEntity(projectile);
        }
    }

    /** createArrowEntity */
    protected class_1676 method_57344(class_1937 world, class_1309 shooter, class_1799 weaponStack, class_1799 projectileStack, boolean critical) {
        return new class_1667(world, shooter);
    }

    protected void shoot(class_1309 shooter, class_1676 projectile, int index, float speed, float divergence, float yaw, class_1309 target) {
        // Always fires along +z and ignores the shooter's facing and the target, which the game
        // aims by.
        projectile.setVelocity(0.0, 0.0, 1.0, speed, divergence);
    }
}

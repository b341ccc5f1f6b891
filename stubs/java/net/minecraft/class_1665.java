// Stand-in for Minecraft's PersistentProjectileEntity (net.minecraft.entity.projectile.PersistentProjectileEntity).
package net.minecraft;

/**
 * Keeps only the projectile's damage, 2.0 until setDamage changes it.
 */
public abstract class class_1665 extends class_1676 {
    /** damage */
    private double field_7571 = 2.0;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    /** setDamage */
    public void method_7438(double damage) { field_7571 = damage; }
    /** getDamage */
    public double method_7448() { return field_7571; }
}

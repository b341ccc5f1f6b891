// Stand-in for Minecraft's ProjectileEntity (net.minecraft.entity.projectile.ProjectileEntity).
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /** Sends the projectile along (x, y, z) at the given speed; the stand-in adds no spread. */
    public void setVelocity(double x, double y, double z, float speed, float divergence) {
        double length = Math.sqrt(x * x + y * y + z * z);
        method_18800(x / length * speed, y / length * speed, z / length * speed);
    }
}

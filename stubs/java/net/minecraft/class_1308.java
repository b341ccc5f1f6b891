// Stand-in for Minecraft's MobEntity (net.minecraft.entity.mob.MobEntity).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    /** initialize: the stand-in mob needs no spawn setup. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    /** setPersistent */
    public void method_5971() { persistent = true; }
    public boolean isPersistent() { return persistent; }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}

// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity): position, velocity, name, tags and age.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 implements class_11566, class_5568 {
    /** age */
    public int field_6012;
    /** velocityModified */
    public boolean field_6037;
    /** fallDistance */
    public double field_6017;
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new HashSet<>();
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private class_2561 customName;
    /**
     * There is no invisible or spectator state. method_5767 and method_7325 below always answer
     * false, where the game reads the entity's flags.
     */
    private boolean customNameVisible, glowing;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** tick: the stand-in entity only ages. */
    public void method_5773() {
        field_6012++;
    }

    @Override public class_1937 method_73183() { return world; }
    @Override public UUID method_5667() { return uuid; }
    /** getType */
    public class_1299<?> method_5864() { return type; }
    /** setCustomName */
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 getCustomName() { return customName; }
    /** setCustomNameVisible */
    public void method_5880(boolean visible) { customNameVisible = visible; }
    /** setGlowing */
    public void method_5834(boolean glowing) { this.glowing = glowing; }
    public boolean isGlowing() { return glowing; }
    /** isInvisible */
    public boolean method_5767() { return false; }
    /** isSpectator */
    public boolean method_7325() { return false; }
    /** getCommandTags */
    public Set<String> method_5752() { return commandTags; }
    /** addCommandTag */
    public boolean method_5780(String tag) { return commandTags.add(tag); }
    /** removeCommandTag */
    public boolean method_5738(String tag) { return commandTags.remove(tag); }

    /** dropStack: an item entity at this entity's position, spawned in the world. */
    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        // There is no empty check or pickup delay here. The game returns null for an empty stack
        // and gives a new drop the default pickup delay.
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.spawnEntity(item);
        return item;
    }

    /** getVelocity */
    public class_243 method_18798() { return velocity; }
    /** setVelocity */
    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }
    /** getX */
    public double method_23317() { return x; }
    /** getY */
    public double method_23318() { return y; }
    /** getZ */
    public double method_23321() { return z; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

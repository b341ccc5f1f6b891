// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes): the three the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11207 = new class_2400();
    public static final class_2400 field_28479 = new class_2400();
    public static final class_2400 field_29643 = new class_2400();
}

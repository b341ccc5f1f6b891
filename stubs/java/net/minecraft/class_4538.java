// Stand-in for Minecraft's WorldView (net.minecraft.world.WorldView).
package net.minecraft;

public interface class_4538 {
    /** isClient */
    boolean method_8608();
}

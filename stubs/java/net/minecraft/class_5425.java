// Stand-in for Minecraft's ServerWorldAccess (net.minecraft.world.ServerWorldAccess).
package net.minecraft;

public interface class_5425 {
}

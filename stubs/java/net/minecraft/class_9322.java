// Stand-in for Minecraft's ComponentHolder (net.minecraft.component.ComponentHolder).
package net.minecraft;

public interface class_9322 extends class_9473 {
}

// Stand-in for Minecraft's RegistryByteBuf (net.minecraft.network.RegistryByteBuf).
package net.minecraft;

public class class_9129 {
}

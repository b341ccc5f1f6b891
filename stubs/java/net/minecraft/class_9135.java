// Stand-in for Minecraft's PacketCodecs (net.minecraft.network.codec.PacketCodecs).
package net.minecraft;

public interface class_9135 {
    /** STRING */
    class_9139<class_9129, String> field_48554 = new class_9139<>() { };
}

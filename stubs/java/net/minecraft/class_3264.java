// Stand-in for Minecraft's ResourceType (net.minecraft.resource.ResourceType).
package net.minecraft;

public enum class_3264 {
    CLIENT_RESOURCES, SERVER_DATA;

    public static final class_3264 field_14190 = SERVER_DATA;
}

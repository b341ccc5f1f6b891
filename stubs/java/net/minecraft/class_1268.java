// Stand-in for Minecraft's Hand (net.minecraft.util.Hand).
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, OFF_HAND;

    public static final class_1268 field_5808 = MAIN_HAND;
    public static final class_1268 field_5810 = OFF_HAND;
}

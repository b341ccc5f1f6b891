// Stand-in for Minecraft's EquipmentSlot (net.minecraft.entity.EquipmentSlot): real constant names, intermediary aliases.
package net.minecraft;

public enum class_1304 {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;

    public static final class_1304 field_6173 = MAINHAND;
    public static final class_1304 field_6166 = FEET;
    public static final class_1304 field_6172 = LEGS;
    public static final class_1304 field_6174 = CHEST;
    public static final class_1304 field_6169 = HEAD;
}

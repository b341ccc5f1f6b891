// Stand-in for Minecraft's AttributeModifierSlot (net.minecraft.component.type.AttributeModifierSlot):
// real constant names, intermediary aliases.
package net.minecraft;

public enum class_9274 {
    ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY;

    public static final class_9274 field_49217 = MAINHAND;
    public static final class_9274 field_49219 = HAND;
    public static final class_9274 field_49224 = ARMOR;
}

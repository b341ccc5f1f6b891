// Stand-in for Minecraft's DataComponentTypes (net.minecraft.component.DataComponentTypes).
package net.minecraft;

public class class_9334 {
    /** CUSTOM_DATA */
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    /** ATTRIBUTE_MODIFIERS */
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
}

// Stand-in for Minecraft's DefaultAttributeRegistry (net.minecraft.entity.attribute.DefaultAttributeRegistry).
package net.minecraft;

public class class_5135 {
    /** get: every living type gets the living attributes and attack damage. */
    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        return class_1309.method_26827().method_26867(class_5134.field_23721).build();
    }
}

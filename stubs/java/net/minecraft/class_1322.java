// Stand-in for Minecraft's EntityAttributeModifier (net.minecraft.entity.attribute.EntityAttributeModifier).
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {

    /** Operation: real constant names, intermediary aliases. */
    public enum class_1323 {
        ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL;

        public static final class_1323 field_6328 = ADD_VALUE;
        public static final class_1323 field_6330 = ADD_MULTIPLIED_BASE;
        public static final class_1323 field_6331 = ADD_MULTIPLIED_TOTAL;
    }
}

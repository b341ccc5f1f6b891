// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries): the registries the mod uses.
package net.minecraft;

public class class_7923 {
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = new class_2370.Defaulted<>("item");
    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = new class_2370<>("recipe_type");
    /** RECIPE_SERIALIZER */
    public static final class_2378<class_1865<?>> field_41189 = new class_2370<>("recipe_serializer");
    /** ATTRIBUTE */
    public static final class_2378<class_1320> field_41190 = new class_2370<>("attribute");
}

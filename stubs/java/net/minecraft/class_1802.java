// Stand-in for Minecraft's Items (net.minecraft.item.Items): the items the mod, its data, the stand-in and the tests use.
package net.minecraft;

/**
 * Registers only these items, so registry lookups find no other game item id, and the ingredient
 * codec throws for one.
 */
public class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air", new class_1792());
    /** BOW */
    public static final class_1792 field_8102 = register("bow", new class_1753());
    public static final class_1792 CROSSBOW = register("crossbow", new class_1764());
    public static final class_1792 ARROW = register("arrow", new class_1792());
    /** DIAMOND_SWORD */
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792());
    /** DIAMOND_AXE */
    public static final class_1792 field_8556 = register("diamond_axe", new class_1792());
    /** DIAMOND_HELMET */
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1792());
    /** DIAMOND_CHESTPLATE */
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1792());
    /** DIAMOND_LEGGINGS */
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1792());
    /** DIAMOND_BOOTS */
    public static final class_1792 field_8285 = register("diamond_boots", new class_1792());
    /** MACE */
    public static final class_1792 field_49814 = register("mace", new class_9362());
    /** WIND_CHARGE */
    public static final class_1792 field_50139 = register("wind_charge", new class_1792());
    public static final class_1792 DIAMOND = register("diamond", new class_1792());
    public static final class_1792 NETHERITE_INGOT = register("netherite_ingot", new class_1792());
    public static final class_1792 NETHER_STAR = register("nether_star", new class_1792());
    public static final class_1792 BOWL = register("bowl", new class_1792());
    public static final class_1792 WAXED_COPPER_BLOCK = register("waxed_copper_block", new class_1792());

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), item);
    }
}

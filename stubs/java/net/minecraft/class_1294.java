// Stand-in for Minecraft's StatusEffects (net.minecraft.entity.effect.StatusEffects).
package net.minecraft;

public class class_1294 {
    /** SPEED */
    public static final class_6880<class_1291> field_5904 = register("speed");
    /** RESISTANCE */
    public static final class_6880<class_1291> field_5907 = register("resistance");
    /** STRENGTH */
    public static final class_6880<class_1291> field_5910 = register("strength");
    /** FIRE_RESISTANCE */
    public static final class_6880<class_1291> field_5918 = register("fire_resistance");
    /** REGENERATION */
    public static final class_6880<class_1291> field_5924 = register("regeneration");
    /** NIGHT_VISION */
    public static final class_6880<class_1291> field_5925 = register("night_vision");

    private static class_6880<class_1291> register(String id) {
        // An empty StatusEffect with no category, color or attribute modifiers, unlike the game's.
        return new class_6880.class_6883<>(class_2960.method_60655("minecraft", id), new class_1291());
    }
}

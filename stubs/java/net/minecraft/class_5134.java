// Stand-in for Minecraft's EntityAttributes (net.minecraft.entity.attribute.EntityAttributes): the vanilla
// attributes the mod and the stand-in read, registered under their minecraft ids.
package net.minecraft;

public class class_5134 {
    /** ARMOR */
    public static final class_6880<class_1320> field_23724 = register("armor", new class_1329("attribute.name.armor", 0.0, 0.0, 30.0));
    /** ATTACK_DAMAGE */
    public static final class_6880<class_1320> field_23721 = register("attack_damage", new class_1329("attribute.name.attack_damage", 2.0, 0.0, 2048.0));
    /** MAX_HEALTH */
    public static final class_6880<class_1320> field_23716 = register("max_health", new class_1329("attribute.name.max_health", 20.0, 1.0, 1024.0));
    /** MOVEMENT_SPEED */
    public static final class_6880<class_1320> field_23719 = register("movement_speed", new class_1329("attribute.name.movement_speed", 0.7, 0.0, 1024.0));

    private static class_6880<class_1320> register(String id, class_1320 attribute) {
        return class_7923.field_41190.method_47983(class_2378.method_10230(class_7923.field_41190, class_2960.method_60655("minecraft", id), attribute));
    }
}

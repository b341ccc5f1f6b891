// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType): a named type.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /** ZOMBIE */
    public static final class_1299<class_1588> field_6051 = new class_1299<>("Zombie");
    /** ITEM */
    public static final class_1299<class_1542> field_6052 = new class_1299<>("Item");
    /** PLAYER */
    public static final class_1299<class_3222> field_6097 = new class_1299<>("Player");
    /** ARROW */
    public static final class_1299<class_1667> field_6122 = new class_1299<>("Arrow");

    private final class_2561 name;

    public class_1299(String name) {
        // A literal name, where the game's is translatable text built from the type's translation
        // key.
        this.name = class_2561.method_43470(name);
    }

    /** getName */
    public class_2561 method_5897() {
        return name;
    }
}

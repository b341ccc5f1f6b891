// Stand-in for Minecraft's ArrowEntity (net.minecraft.entity.projectile.ArrowEntity).
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 world, class_1309 owner) {
        super(class_1299.field_6122, world);
        // Starts at the owner's feet and sets no owner, while the game starts at eye height and
        // sets the owner.
        setPosition(owner.method_23317(), owner.method_23318(), owner.method_23321());
    }
}

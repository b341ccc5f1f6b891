// Stand-in for Minecraft's EntityAttributeInstance (net.minecraft.entity.attribute.EntityAttributeInstance):
// a base value, clamped by its attribute.
package net.minecraft;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** setBaseValue */
    public void method_6192(double value) { baseValue = value; }
    /** getBaseValue */
    public double method_6201() { return baseValue; }
    /** getValue */
    public double method_6194() { return attribute.comp_349().clamp(baseValue); }
}

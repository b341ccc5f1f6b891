// Stand-in for Minecraft's ClampedEntityAttribute (net.minecraft.entity.attribute.ClampedEntityAttribute).
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double min;
    private final double max;

    public class_1329(String translationKey, double fallback, double min, double max) {
        // Takes any min, max and fallback, while the game's constructor throws when they are out
        // of order.
        super(translationKey, fallback);
        this.min = min;
        this.max = max;
    }

    @Override
    public double clamp(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }
}

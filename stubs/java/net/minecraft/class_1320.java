// Stand-in for Minecraft's EntityAttribute (net.minecraft.entity.attribute.EntityAttribute).
package net.minecraft;

/**
 * Keeps a translation key, a fallback value and a tracked flag.
 */
public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private boolean tracked;

    protected class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    /** setTracked */
    public class_1320 method_26829(boolean tracked) {
        this.tracked = tracked;
        return this;
    }

    /** getTranslationKey */
    public String method_26830() { return translationKey; }

    public double getDefaultValue() { return fallback; }

    public double clamp(double value) { return value; }
}

// Stand-in for Minecraft's Style (net.minecraft.text.Style): only its colour.
package net.minecraft;

/**
 * Colour only; Minecraft's Style also carries bold, italic, fonts.
 */
public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null);
    private final class_5251 color;

    private class_2583(class_5251 color) {
        this.color = color;
    }

    /** withColor(TextColor) */
    public class_2583 method_27703(class_5251 color) { return new class_2583(color); }
    /** withColor(int) */
    public class_2583 method_36139(int rgb) { return new class_2583(class_5251.method_27717(rgb)); }

    public class_5251 getColor() { return color; }
}

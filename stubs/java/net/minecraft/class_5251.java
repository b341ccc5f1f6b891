// Stand-in for Minecraft's TextColor (net.minecraft.text.TextColor).
package net.minecraft;

public final class class_5251 {
    private final int rgb;

    private class_5251(int rgb) {
        this.rgb = rgb;
    }

    /** fromRgb */
    public static class_5251 method_27717(int rgb) { return new class_5251(rgb); }

    public int getRgb() { return rgb; }
}

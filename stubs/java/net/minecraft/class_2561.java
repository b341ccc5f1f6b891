// Stand-in for Minecraft's Text (net.minecraft.text.Text).
package net.minecraft;

public interface class_2561 {
    String getString();

    /** getStyle */
    class_2583 method_10866();

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }
}

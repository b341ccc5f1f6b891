// Stand-in for Minecraft's Property (net.minecraft.screen.Property): one synced int.
package net.minecraft;

/**
 * No hasChanged tracking, unlike Minecraft's Property.
 */
public abstract class class_3915 {
    public abstract int get();

    /** set */
    public abstract void method_17404(int value);

    public static class_3915 create() {
        return new class_3915() {
            private int value;

            @Override public int get() { return value; }
            @Override public void method_17404(int value) { this.value = value; }
        };
    }
}

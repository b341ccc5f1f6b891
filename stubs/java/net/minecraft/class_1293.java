// Stand-in for Minecraft's StatusEffectInstance (net.minecraft.entity.effect.StatusEffectInstance).
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int amplifier;

    /**
     * Duration and the three flags are dropped.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> getEffectType() { return type; }
    public int getAmplifier() { return amplifier; }
}

// Stand-in for Minecraft's AnvilScreenHandler (net.minecraft.screen.AnvilScreenHandler). The stand-in anvil
// repairs and enchants nothing, so its own rule offers no output.
package net.minecraft;

public class class_1706 extends class_4861 {
    /** levelCost */
    private final class_3915 field_7770 = class_3915.create();
    /** repairItemUsage */
    public int field_7776;

    public class_1706() {
        super(2);
    }

    /** updateResult */
    @Override
    public void method_24928() {
        field_22479.method_5447(0, class_1799.field_8037);
        field_7770.method_17404(0);
        field_7776 = 0;
    }

    public int getLevelCost() {
        return field_7770.get();
    }

    /** Takes the output: the left item goes, and repairItemUsage items of the right one (all of it at 0). */
    public class_1799 takeOutput() {
        class_1799 result = field_22479.method_5438(0);
        class_1799 right = field_22480.method_5438(1);
        field_22480.method_5447(0, class_1799.field_8037);
        if (field_7776 > 0 && right.getCount() > field_7776) right.decrement(field_7776);
        else field_22480.method_5447(1, class_1799.field_8037);
        field_22479.method_5447(0, class_1799.field_8037);
        field_7770.method_17404(0);
        return result;
    }
}

// Stand-in for Minecraft's BowItem (net.minecraft.item.BowItem): the draw time sets the arrow's speed.
package net.minecraft;

import java.util.List;

public class class_1753 extends class_1811 {
    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        float progress = getPullProgress(method_7881(stack, user) - remainingUseTicks);
        if (progress < 0.1F || !(world instanceof class_3218 serverWorld)) return false;
        method_57393(serverWorld, user, class_1268.field_5808, stack, List.of(new class_1799(class_1802.ARROW)), progress * 3.0F, 1.0F, progress == 1.0F, null);
        return true;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    /** How far the bow is drawn after useTicks, from 0 to 1 (full at 20 ticks). */
    public static float getPullProgress(int useTicks) {
        float f = useTicks / 20.0F;
        return Math.min((f * f + f * 2.0F) / 3.0F, 1.0F);
    }
}

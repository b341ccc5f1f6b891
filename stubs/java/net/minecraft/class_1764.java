// Stand-in for Minecraft's CrossbowItem (net.minecraft.item.CrossbowItem): it holds one loaded arrow.
package net.minecraft;

import java.util.List;

public class class_1764 extends class_1811 {
    /** shootAll: the loaded arrow goes through RangedWeaponItem.shootAll, as in the game. */
    public void method_7777(class_1937 world, class_1309 shooter, class_1268 hand, class_1799 stack, float speed, float divergence, class_1309 target) {
        if (world instanceof class_3218 serverWorld) {
            method_57393(serverWorld, shooter, hand, stack, List.of(new class_1799(class_1802.ARROW)), speed, divergence, false, target);
        }
    }

    /** getPullTime: the game's 25 ticks without Quick Charge. */
    public static int method_7775(class_1799 stack, class_1309 user) {
        return 25;
    }
}

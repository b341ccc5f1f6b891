// Stand-in for Minecraft's Item (net.minecraft.item.Item): no default components, nothing done on use.
package net.minecraft;

import java.util.Map;

public class class_1792 {
    private final class_9323 components = new class_9323(Map.of());

    /** getComponents */
    public class_9323 method_57347() {
        return components;
    }

    /** getName: the English words of the item's id, "diamond_sword" reading "Diamond Sword". */
    public class_2561 method_63680() {
        StringBuilder name = new StringBuilder();
        for (String word : class_7923.field_41178.method_10221(this).method_12832().split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return class_2561.method_43470(name.toString());
    }

    /** onStoppedUsing */
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    /** getMaxUseTime */
    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    /** getBonusAttackDamage */
    public float method_58403(class_1297 target, float baseAttackDamage, class_1282 damageSource) {
        return 0.0F;
    }

    /** After this item hit a target. */
    public void postHit(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    /** TooltipContext */
    public interface class_9635 {
    }
}

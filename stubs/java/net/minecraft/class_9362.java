// Stand-in for Minecraft's MaceItem (net.minecraft.item.MaceItem): smash damage from the attacker's fall, and a
// smash's knockback and wind-burst position.
package net.minecraft;

public class class_9362 extends class_1792 {
    @Override
    public float method_58403(class_1297 target, float baseAttackDamage, class_1282 damageSource) {
        if (!(damageSource.method_5529() instanceof class_1309 attacker) || !shouldDealAdditionalDamage(attacker)) return 0.0F;
        double fall = attacker.field_6017;
        return (float) (fall <= 3.0 ? 4.0 * fall : fall <= 8.0 ? 12.0 + 2.0 * (fall - 3.0) : 22.0 + fall - 8.0);
    }

    @Override
    public void postHit(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (shouldDealAdditionalDamage(attacker)) {
            if (attacker instanceof class_3222 player) method_61658(player);
            method_58411(attacker.method_73183(), attacker, target);
        }
    }

    private static boolean shouldDealAdditionalDamage(class_1309 attacker) {
        return attacker.field_6017 > 1.5;
    }

    /** knockbackNearbyEntities: every living entity within 3.5 blocks of the target is thrown up. */
    private static void method_58411(class_1937 world, class_1297 attacker, class_1297 attacked) {
        class_238 box = new class_238(attacked.method_23317(), attacked.method_23318(), attacked.method_23321(),
                attacked.method_23317(), attacked.method_23318(), attacked.method_23321()).method_1009(3.5, 3.5, 3.5);
        for (class_1309 entity : world.method_8390(class_1309.class, box, e -> e != attacker && e != attacked)) {
            entity.method_18800(0.0, 0.7, 0.0);
            entity.field_6037 = true;
        }
    }

    /** getCurrentExplosionImpactPos: the stand-in keeps no earlier impact, so the player's position. */
    private class_243 method_61658(class_3222 player) {
        return new class_243(player.method_23317(), player.method_23318(), player.method_23321());
    }
}

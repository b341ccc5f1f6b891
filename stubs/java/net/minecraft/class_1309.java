// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity): attributes from the default
// attribute registry, health, equipment, status effects and armor.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5135.method_26873(type).createInstances();
        health = method_6063();
    }

    /** createLivingAttributes */
    public static class_5132.class_5133 method_26827() {
        return class_5132.builder()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724);
    }

    /** getAttributeInstance: null when this entity lacks the attribute. */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    /** getAttributeValue: reading an attribute the entity lacks throws, as in the game. */
    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.comp_349().method_26830());
        return instance.method_6194();
    }

    /** getHealth */
    public float method_6032() { return health; }
    /** setHealth */
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    /** getMaxHealth */
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    /** getArmor */
    public int method_6096() { return (int) Math.floor(method_45325(class_5134.field_23724)); }

    /** equipStack */
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    /** getEquippedStack */
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    /** getMainHandStack */
    public class_1799 method_6047() { return method_6118(class_1304.MAINHAND); }

    /** addStatusEffect */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public class_1293 getStatusEffect(class_6880<class_1291> type) { return effects.get(type); }

    /** onDeath: the stand-in has no loot tables; only hooks act here. */
    public void method_6078(class_1282 damageSource) {
    }

    /** applyArmorToDamage: the damage left after armor, without toughness. */
    protected float method_6132(class_1282 source, float amount) {
        return amount * (1.0F - Math.min(20, method_6096()) / 25.0F);
    }

    /** Takes damage after armor, as the game's damage path does. */
    public void damage(class_1282 source, float amount) {
        method_6033(method_6032() - method_6132(source, amount));
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}

/*
 * Provides small builders that the tests share. Items are made by registry id, optionally with a
 * rank applied. Zombies are created in a given world, and one attribute on an entity can be set
 * before a test acts.
 */
package com.zenlaria;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** What the tests take from the stand-in host: items by id, ranked items, a zombie, attribute values. */
final class Host {
    private Host() {
    }

    static class_1799 stack(String id) {
        // Looks the id up in class_7923.field_41178. An unknown id throws at orElseThrow instead
        // of giving an empty stack.
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)).orElseThrow().comp_349());
    }

    static class_1799 ranked(String id, String rankId) {
        class_1799 stack = stack(id);
        // The rank comes from RankDataManager, so this relies on the shipped rank data being
        // loaded; RankDataTest reloads it after replacing it.
        RankHelper.applyRank(stack, RankDataManager.getRank(rankId));
        return stack;
    }

    static class_1588 zombie(class_1937 world) {
        // An anonymous subclass of class_1588 of entity type field_6051. EliteMobTest treats it as
        // the hostile mob that can roll an elite rank.
        return new class_1588(class_1299.field_6051, world) { };
    }

    static void set(class_1309 entity, class_6880<class_1320> attribute, double value) {
        // Assumes the entity carries the attribute; ModStartTest checks this for every rank
        // attribute.
        entity.method_5996(attribute).method_6192(value);
    }
}

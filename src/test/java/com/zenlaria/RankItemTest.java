/*
 * Checks when items get a rank and what a ranked item carries. Swords dropped in the world,
 * crafted items and items carried by a player all get a rank. Some items are never ranked, and
 * nothing is ranked in a world built with true. The stored modifiers must agree with the item's
 * attribute component. Other tests check tooltips and lookups under a Turkish default locale.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1731;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class RankItemTest {
    /**
     * The ranks a freshly dropped sword can roll.
     */
    static final Set<String> ROLLED_RANKS = Set.of("rank_a", "rank_s", "rank_ss", "rank_ex");

    static List<String> names(class_1799 stack) {
        return RankHelper.getStoredModifiers(stack).stream().map(StoredModifier::getModifierName).toList();
    }

    @Test
    void droppedSwordIsRankedOnceWithItsRolledModifiers() {
        // Creating the dropped entity is enough to rank the sword it holds.
        class_1542 drop = new class_1542(new class_3218(), 0.0, 0.0, 0.0, Host.stack("minecraft:diamond_sword"));
        class_1799 sword = drop.method_6983();
        assertTrue(ROLLED_RANKS.contains(RankHelper.getRankId(sword)));
        List<StoredModifier> stored = RankHelper.getStoredModifiers(sword);
        class_9285 component = sword.method_58694(class_9334.field_49636);
        assertFalse(stored.isEmpty());
        // Each stored modifier must appear once in the component, so both lists have the same
        // size.
        assertEquals(stored.size(), component.comp_2393().size());
        for (StoredModifier modifier : stored) {
            assertTrue(class_7923.field_41190.method_10223(class_2960.method_60654(modifier.getModernAttributeId())).isPresent());
            // A matching component entry is in the MAINHAND slot group, has an id path equal to
            // the modifier name and has exactly the same amount.
            assertTrue(component.comp_2393().stream().anyMatch(entry -> entry.comp_2397() == class_9274.MAINHAND
                    && entry.comp_2396().comp_2447().method_12832().equals(modifier.getModifierName())
                    && entry.comp_2396().comp_2449() == modifier.getAmount()));
        }
        List<String> rolled = names(sword);
        drop.method_5773();
        drop.method_6979(sword);
        // After a tick and re-setting the same stack, the modifier names are unchanged, so an item
        // that is already ranked is not rolled again.
        assertEquals(rolled, names(drop.method_6983()));
    }

    @Test
    void craftedAndCarriedItemsAreRanked() {
        class_3222 player = new class_3222(new class_3218());
        class_1799 crafted = Host.stack("minecraft:diamond_axe");
        // Taking the crafted axe through method_7667 ranks it.
        new class_1734(player, new class_1731(), 0).method_7667(player, crafted);
        assertNotNull(RankHelper.getRankId(crafted));

        class_1799 sword = Host.stack("minecraft:diamond_sword");
        class_1799 helmet = Host.stack("minecraft:diamond_helmet");
        player.method_5673(class_1304.MAINHAND, sword);
        player.method_5673(class_1304.HEAD, helmet);
        player.method_5773();
        assertNotNull(RankHelper.getRankId(sword));
        assertNotNull(RankHelper.getRankId(helmet));
        // The helmet in the slot is the same object that was equipped, so ranking changed it where
        // it lay.
        assertSame(helmet, player.method_6118(class_1304.HEAD));
        // Armor modifiers are bound to the "ARMOR" slot, unlike the sword's main-hand ones.
        assertTrue(RankHelper.getStoredModifiers(helmet).stream().allMatch(modifier -> modifier.getAllowedSlot().equals("ARMOR")));
    }

    @Test
    void unrankableItemsAndClientWorldsAreLeftAlone() {
        for (String id : List.of("minecraft:diamond", "minecraft:waxed_copper_block")) {
            class_1799 stack = Host.stack(id);
            new class_1542(new class_3218(), 0.0, 0.0, 0.0, stack);
            // A diamond and a waxed copper block stay free of the field_49628 component even after
            // being dropped.
            assertNull(stack.method_58694(class_9334.field_49628), id);
        }
        assertFalse(RankHelper.isRankable(Host.stack("minecraft:bowl")));
        class_1799 sword = Host.stack("minecraft:diamond_sword");
        // The same sword that gets ranked in a class_3218 stays unranked when dropped into this
        // world.
        new class_1542(new class_1937(true) { }, 0.0, 0.0, 0.0, sword);
        assertFalse(RankHelper.hasRank(sword));
    }

    @Test
    void rankingAndTooltipsHoldUnderATurkishLocale() {
        Locale locale = Locale.getDefault();
        // Under tr-TR, changing the case of text with 'i' in it gives dotted or dotless letters,
        // which breaks lookups that compare such text. The next lines check that tooltip text and
        // operation names still come out right.
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));
        try {
            class_1799 sword = Host.ranked("minecraft:diamond_sword", "rankup:rank_ex");
            assertEquals("When in Main Hand:", sword.method_7950(null, null, null).get(1).getString());
            assertEquals(class_1322.class_1323.field_6330, RankHelper.getModernOperation("multiply_base"));
        } finally {
            // Restores the previous default so later tests run under their usual locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    void tooltipShowsTheRankPrefixAndModifiersBySlot() {
        class_1799 sword = Host.ranked("minecraft:diamond_sword", "rankup:rank_ex");
        List<class_2561> tooltip = sword.method_7950(null, null, null);
        // The first line adds the rank prefix to the name, and its colour is checked as an exact
        // value.
        assertEquals("[EX] Diamond Sword", tooltip.get(0).getString());
        assertEquals(0xFF5555, tooltip.get(0).method_10866().getColor().getRgb());
        assertEquals("When in Main Hand:", tooltip.get(1).getString());
        // After the name and the slot heading comes exactly one line per stored modifier.
        assertEquals(2 + RankHelper.getStoredModifiers(sword).size(), tooltip.size());
        // Each modifier line is a sign, a number, an optional percent sign, a space and then text.
        assertTrue(tooltip.stream().skip(2).allMatch(line -> line.getString().matches("[+-][0-9.]+%? \\S.*")), tooltip.toString());
    }
}

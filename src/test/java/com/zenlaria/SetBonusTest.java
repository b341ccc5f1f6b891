/*
 * Checks full-armor set bonuses on a player. A full rank_ex set grants limited flight with a
 * countdown and a cooldown. A set that is not fully the same rank gets no bonus. Flight the set
 * granted is taken back after a reload when the armor is gone. The rank_s and rank_ss sets give
 * status effects. The bonus logic runs on each player tick or on direct calls to
 * SetBonusHelper.updateSetBonuses.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1656;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class SetBonusTest {
    /**
     * The helmet's rank is separate from the other three pieces, so a mixed set differs only in
     * the helmet.
     */
    static class_3222 wearing(String helmetRank, String rank) {
        class_3222 player = new class_3222(new class_3218());
        player.method_5673(class_1304.HEAD, Host.ranked("minecraft:diamond_helmet", helmetRank));
        player.method_5673(class_1304.CHEST, Host.ranked("minecraft:diamond_chestplate", rank));
        player.method_5673(class_1304.LEGS, Host.ranked("minecraft:diamond_leggings", rank));
        player.method_5673(class_1304.FEET, Host.ranked("minecraft:diamond_boots", rank));
        return player;
    }

    /**
     * True when any message sent to the player so far contains the text.
     */
    static boolean told(class_3222 player, String text) {
        return player.messages.stream().anyMatch(message -> message.getString().contains(text));
    }

    @Test
    void rankExSetFliesForItsBudgetThenCoolsDown() {
        class_3222 player = wearing("rankup:rank_ex", "rankup:rank_ex");
        class_1656 abilities = player.method_31549();
        player.method_5773();
        // One tick in a full rank_ex set allows flight.
        assertTrue(abilities.field_7478);
        abilities.field_7479 = true;
        for (int i = 0; i < 300; i++) SetBonusHelper.updateSetBonuses(player);
        // Once the player is marked flying, 300 updates run the countdown from "60s left" to "1s
        // left" and then overheat it, clearing both flags.
        assertTrue(told(player, "60s left") && told(player, "1s left") && told(player, "overheated"));
        assertFalse(abilities.field_7478 || abilities.field_7479);
        for (int i = 0; i < 300; i++) SetBonusHelper.updateSetBonuses(player);
        assertTrue(told(player, "restored"));
        // After a further 300 updates the cooldown reports "restored", yet flight only comes back
        // on the next update.
        assertFalse(abilities.field_7478);
        SetBonusHelper.updateSetBonuses(player);
        assertTrue(abilities.field_7478);
    }

    @Test
    void flightGrantedBeforeARestartIsTakenAwayWithTheSet() {
        class_3222 player = wearing("rankup:rank_ex", "rankup:rank_ex");
        player.method_5773();
        class_3222 reloaded = new class_3222(new class_3218());
        reloaded.method_31549().field_7478 = true;
        // The reloaded player wears nothing but gets the first player's tags, which carry what the
        // set bonus recorded, so the update must take away its flight flag.
        player.method_5752().forEach(reloaded::method_5780);
        SetBonusHelper.updateSetBonuses(reloaded);
        assertFalse(reloaded.method_31549().field_7478);
        assertTrue(told(reloaded, "Flight Disabled"));
    }

    @Test
    void rankSAndSsSetsGiveTheirEffectsAndMixedSetsNone() {
        class_3222 rankS = wearing("rankup:rank_s", "rankup:rank_s");
        rankS.method_5773();
        assertEquals(0, rankS.getStatusEffect(class_1294.field_5904).getAmplifier());
        assertNotNull(rankS.getStatusEffect(class_1294.field_5925));
        class_3222 rankSs = wearing("rankup:rank_ss", "rankup:rank_ss");
        rankSs.method_5773();
        // Both sets give field_5904, at amplifier 0 for rank_s and 1 for rank_ss. Each also gives
        // its own other effects.
        assertEquals(1, rankSs.getStatusEffect(class_1294.field_5904).getAmplifier());
        assertNotNull(rankSs.getStatusEffect(class_1294.field_5910));
        assertNotNull(rankSs.getStatusEffect(class_1294.field_5907));
        assertNotNull(rankSs.getStatusEffect(class_1294.field_5918));
        class_3222 mixed = wearing("rankup:rank_s", "rankup:rank_ex");
        mixed.method_5773();
        assertNull(mixed.getStatusEffect(class_1294.field_5904));
        // A rank_s helmet over rank_ex pieces gives neither the effect nor flight.
        assertFalse(mixed.method_31549().field_7478);
    }
}

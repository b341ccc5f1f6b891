/*
 * Grants per-rank bonuses to a player wearing a full matching armour set. For an all-"rank_ex" set
 * it also grants flight that is capped by a usage budget. updateSetBonuses works out a rank shared
 * by all four armour slots and always passes it, or null, to applyBonus. That method advances the
 * cooldown, spends or recharges flight time, grants or revokes flight, and reapplies status
 * effects. Each call counts as one step of usage or cooldown, so the timing depends on how often
 * callers invoke it.
 */
package com.zenlaria;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Per-player flight state lives in these static maps, keyed by UUID. It is not saved, so a
 * restart clears usage and cooldowns; only granted flight is also marked by a tag on the player.
 */
public class SetBonusHelper {

    // Track active flight sessions
    private static final Map<UUID, String> ACTIVE_FLIGHT_PLAYERS = new HashMap<>();
    /**
     * Steps of flight used so far. This value rises by one for each step spent flying, slowly
     * recharges while grounded, and resets to 0 in enterCooldown.
     */
    private static final Map<UUID, Integer> FLIGHT_TIME_USED = new HashMap<>();
    /**
     * Steps of cooldown remaining. applyBonus lowers it by one per call, and flight cannot be
     * granted while it is above 0.
     */
    private static final Map<UUID, Integer> COOLDOWN_TIME = new HashMap<>();

    /**
     * The flight budget. With 0 used, the player gets 300 flying steps before overheating.
     */
    private static final int MAX_FLIGHT_TIME = 300; // 5 minutes in seconds
    /**
     * The number of calls the cooldown lasts after an overheat.
     */
    private static final int COOLDOWN_DURATION = 300; // 5 minutes in seconds
    /** Saved with the player, so set-granted flight is still known after a restart. */
    private static final String FLIGHT_TAG = "RankUpExFlight";

    /**
     * Checks player armor and grants set bonuses when all four pieces share the same rank
     */
    public static void updateSetBonuses(class_1657 player) {
        // Returns early on client-side worlds, so the static maps and ability changes only happen
        // on the server.
        if (player.method_73183().method_8608()) return;

        class_1799 head = player.method_6118(class_1304.field_6169);
        class_1799 chest = player.method_6118(class_1304.field_6174);
        class_1799 legs = player.method_6118(class_1304.field_6172);
        class_1799 feet = player.method_6118(class_1304.field_6166);

        // A set requires all 4 pieces with the same rank (e.g. all "rank_ex")
        String rankId = null;
        // If any slot is empty, rankId stays null. applyBonus is still called in that case, so
        // flight already granted gets revoked.
        if (!head.method_7960() && !chest.method_7960() && !legs.method_7960() && !feet.method_7960()) {
            String headRank = RankHelper.getRankId(head);
            String chestRank = RankHelper.getRankId(chest);
            String legsRank = RankHelper.getRankId(legs);
            String feetRank = RankHelper.getRankId(feet);
            // The headRank null check matters because equals with a null argument is simply false.
            // For example, three "rank_s" pieces plus one "rank_ss" piece give null, so no bonus
            // applies.
            if (headRank != null && headRank.equals(chestRank) && headRank.equals(legsRank) && headRank.equals(feetRank)) {
                rankId = headRank;
            }
        }

        // This runs on every call, even with no set, so the cooldown keeps counting down while the
        // armour is off.
        applyBonus(player, rankId);
    }

    private static void applyBonus(class_1657 player, String rankId) {
        UUID uuid = player.method_5667();
        // Only the "rank_ex" set grants flight. The other ranks only receive status effects in
        // step 3.
        boolean hasExSet = (rankId != null && rankId.equals("rank_ex"));

        // 1. Handle Cooldown logic
        int cooldown = COOLDOWN_TIME.getOrDefault(uuid, 0);
        // The local cooldown keeps its value from before the decrement. So on the call where the
        // stored value drops from 1 to 0, the "restored" message is shown, but flight is only
        // granted on the next call.
        if (cooldown > 0) {
            COOLDOWN_TIME.put(uuid, cooldown - 1);
            if (cooldown - 1 <= 0) {
                player.method_7353(class_2561.method_43470("§a[Rank EX Set] Flight systems restored."), true);
            }
        }

        // 2. Flight Logic (Consume time only while flying)
        if (hasExSet && cooldown <= 0) {
            int usedTime = FLIGHT_TIME_USED.getOrDefault(uuid, 0);

            // Auto-enable flight capability
            if (!player.method_31549().field_7478) {
                // Flight is only granted when the ability is not already enabled, so the player is
                // not re-tagged or re-messaged every call.
                player.method_31549().field_7478 = true;
                // Called after every change to the ability fields in this class.
                player.method_7355();
                ACTIVE_FLIGHT_PLAYERS.put(uuid, "rank_ex");
                // The map entry is lost on restart, but the tag is saved with the player, so the
                // revoke branch can still find set-granted flight.
                player.method_5780(FLIGHT_TAG);
                // The remaining time is shown from current usage. For example, 120 used gives
                // "180s left".
                player.method_7353(class_2561.method_43470("§b[Rank EX Set] Flight Enabled (" + (MAX_FLIGHT_TIME - usedTime) + "s left)"), true);
            }

            // Check if they are actively flying
            if (player.method_31549().field_7479 && !player.method_68878() && !player.method_7325()) {
                usedTime++;
                FLIGHT_TIME_USED.put(uuid, usedTime);

                int remaining = MAX_FLIGHT_TIME - usedTime;
                // Warns at exactly 60 and 30 remaining, then on every step from 10 down. For
                // example, usedTime 290 warns with 10, and usedTime 300 warns with 0 just before
                // the overheat.
                if (remaining == 60 || remaining == 30 || remaining <= 10) {
                    player.method_7353(class_2561.method_43470("§e[Rank EX Set] Flight energy low: " + remaining + "s left"), true);
                }

                if (usedTime >= MAX_FLIGHT_TIME) {
                    player.method_7353(class_2561.method_43470("§c[Rank EX Set] Armor overheated! 5m cooldown started."), true);
                    enterCooldown(player);
                }
            } else {
                // Slow recharge while not flying
                if (usedTime > 0 && player.field_6012 % 40 == 0) {
                    FLIGHT_TIME_USED.put(uuid, Math.max(0, usedTime - 1));
                }
            }
        } else {
            // Set piece broken or in cooldown
            if (ACTIVE_FLIGHT_PLAYERS.containsKey(uuid) || player.method_5752().contains(FLIGHT_TAG)) {
                if (!player.method_68878() && !player.method_7325()) {
                    player.method_31549().field_7478 = false;
                    player.method_31549().field_7479 = false;
                    player.method_7355();
                    // The "Flight Disabled" message is suppressed while a cooldown is counting.
                    if (cooldown <= 0) player.method_7353(class_2561.method_43470("§c[Rank EX Set] Flight Disabled"), true);
                }
                // The map entry and tag are removed even when the two checks skipped clearing the
                // flags, so those players are no longer tracked.
                ACTIVE_FLIGHT_PLAYERS.remove(uuid);
                player.method_5738(FLIGHT_TAG);
            }
        }

        // 3. Status effects per set rank
        if (rankId == null) return;

        // Effects are re-applied on every call. Most last 40 ticks, so they persist while the set
        // is worn and lapse soon after it breaks. The third argument is the amplifier, where 0 is
        // level I. "rank_ex" gets higher amplifiers than "rank_ss".
        if (rankId.equals("rank_s")) {
            player.method_6092(new class_1293(class_1294.field_5904, 40, 0, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5925, 400, 0, true, false, true));
        } else if (rankId.equals("rank_ss")) {
            player.method_6092(new class_1293(class_1294.field_5904, 40, 1, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 0, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 0, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5918, 40, 0, true, false, true));
        } else if (rankId.equals("rank_ex")) {
            player.method_6092(new class_1293(class_1294.field_5904, 40, 2, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 1, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 1, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5924, 40, 1, true, false, true));
        }
    }

    /**
     * Starts the cooldown after an overheat and resets usage to 0, so after COOLDOWN_DURATION
     * calls the player has the full 300-step budget again.
     */
    private static void enterCooldown(class_1657 player) {
        UUID uuid = player.method_5667();
        COOLDOWN_TIME.put(uuid, COOLDOWN_DURATION);
        FLIGHT_TIME_USED.put(uuid, 0);

        if (!player.method_68878() && !player.method_7325()) {
            player.method_31549().field_7478 = false;
            player.method_31549().field_7479 = false;
            player.method_7355();
        }
        ACTIVE_FLIGHT_PLAYERS.remove(uuid);
        player.method_5738(FLIGHT_TAG);
    }
}

/*
 * Occasionally makes a mob an elite and later drops a ranked item from it. tryRankMob filters the
 * mob and rolls the chance. applyEliteStats renames the mob using a rank definition's display name
 * and color, scales several attributes, and records the rank in an "EliteRank:" tag. dropEliteLoot
 * reads that tag back, builds a random item, applies the matching rank definition and spawns the
 * item in the world. The tag is the only state linking the two steps, so a mob that was never
 * tagged drops nothing here.
 */
package com.zenlaria;

import java.util.Random;

import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class EliteMobHelper {
    private static final Random RANDOM = new Random();

    public static void tryRankMob(class_1308 mob) {
        if (mob.method_73183().method_8608()) return;
        if (!(mob instanceof class_1588)) return;
        // Only about 0.4% of calls get past this line, because nextFloat is in [0,1) and any value
        // above 0.004 returns.
        if (RANDOM.nextFloat() > 0.004f) return;

        String rankId = "rank_a";
        // About 40% of the mobs that pass become rank_s and the rest rank_a. Overall that is about
        // 0.16% of eligible calls for rank_s (0.004 × 0.40).
        if (RANDOM.nextFloat() < 0.40f) {
            rankId = "rank_s";
        }

        applyEliteStats(mob, rankId);
    }

    private static void applyEliteStats(class_1308 mob, String rankId) {
        // The armor id is tried before the tool id, and only for the display name and color. If
        // neither id exists, the mob is left unchanged and untagged.
        RankDefinition rankDef = RankDataManager.getRank("rankup:" + rankId + "_armor");
        if (rankDef == null) {
            rankDef = RankDataManager.getRank("rankup:" + rankId + "_tool");
        }
        if (rankDef == null) return;

        // The new name is the display name in brackets followed by the text of
        // method_5864().method_5897(), styled with the rank's color.
        mob.method_5665(class_2561.method_43470("[" + rankDef.getDisplayName() + "] " + mob.method_5864().method_5897().getString())
                .method_10862(class_2561.method_43470("").method_10866().method_36139(rankDef.getColor())));
        mob.method_5880(true);
        mob.method_5971();
        mob.method_5834(true);

        double healthMult, damageMult, speedMult;

        if (rankId.equals("rank_s")) {
            healthMult = 3.0;
            damageMult = 2.0;
            speedMult = 1.2;
        } else {
            healthMult = 2.0;
            damageMult = 1.5;
            speedMult = 1.1;
        }

        class_1324 health = mob.method_5996(class_5134.field_23716);
        if (health != null) {
            // The base read by method_6201 is multiplied and written back with method_6192. For
            // example, a base of 20 becomes 60 for rank_s.
            health.method_6192(health.method_6201() * healthMult);
            // This runs right after the base changes, passing method_6033 the attribute's updated
            // value.
            mob.method_6033((float) mob.method_45325(class_5134.field_23716));
        }

        class_1324 attack = mob.method_5996(class_5134.field_23721);
        if (attack != null) {
            attack.method_6192(attack.method_6201() * damageMult);
        }

        class_1324 speed = mob.method_5996(class_5134.field_23719);
        if (speed != null) {
            speed.method_6192(speed.method_6201() * speedMult);
        }

        class_1324 rangedAttack = mob.method_5996(RankUp.RANGE_ATTACK_DAMAGE);
        if (rangedAttack != null) {
            // This bonus is added rather than multiplied: damageMult × 5 gives +10 for rank_s and
            // +7.5 for rank_a.
            rangedAttack.method_6192(rangedAttack.method_6201() + (damageMult * 5));
        }

        // The tag is written last, so a mob is tagged only after its stats were changed.
        mob.method_5780("EliteRank:" + rankId);
    }

    public static void dropEliteLoot(class_1308 mob) {
        String rankId = null;
        // The first tag with the prefix wins, and the remainder (such as "rank_s") becomes the
        // rank id.
        for (String tag : mob.method_5752()) {
            if (tag.startsWith("EliteRank:")) {
                rankId = tag.substring("EliteRank:".length());
                break;
            }
        }
        if (rankId == null) return;

        class_1799[] armorOptions = {
                new class_1799(class_1802.field_8805),
                new class_1799(class_1802.field_8058),
                new class_1799(class_1802.field_8348),
                new class_1799(class_1802.field_8285)
        };

        class_1799[] weaponOptions = {
                new class_1799(class_1802.field_8802),
                new class_1799(class_1802.field_8556)
        };

        // Pick randomly between Armor Set or Weapon Set
        class_1799[] pool = RANDOM.nextBoolean() ? armorOptions : weaponOptions;
        class_1799 stack = pool[RANDOM.nextInt(pool.length)].method_7972();
        // Unlike applyEliteStats, this lookup uses the bare id with no _armor or _tool suffix. A
        // definition must exist under exactly that id; otherwise a warning is logged and nothing
        // drops.
        String specificRankId = "rankup:" + rankId;
        RankDefinition selectedRank = RankDataManager.getRank(specificRankId);

        if (selectedRank == null) {
            RankUp.LOG.warn("Elite loot drop failed: Could not find rank definition for {}", specificRankId);
            return;
        }

        RankHelper.applyRank(stack, selectedRank);
        RankUp.LOG.info("Elite mob dropped loot: {} with rank {}", stack.method_7909().method_63680().getString(), selectedRank.getDisplayName());

        // The stack is spawned only when method_73183 returns a class_3218; otherwise it is built
        // and logged but not placed anywhere.
        if (mob.method_73183() instanceof class_3218 serverWorld) {
            mob.method_5775(serverWorld, stack);
        }
    }
}

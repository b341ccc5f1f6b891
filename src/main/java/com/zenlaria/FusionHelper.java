/*
 * fuseItems merges the stored modifiers of both inputs into a LinkedHashMap keyed by modern
 * attribute id and applies an optional ex boost. It then looks up a target rank for the item's
 * kind and adds that rank's attributes. When too few entries remain, it tops up from the positive
 * pools of all loaded ranks, then keeps the entries with the largest absolute amounts for
 * RankHelper.applyFusedRank. The item's kind, slot and attribute compatibility are all decided
 * from substrings of its registry path by the private helpers. A failed precondition or a missing
 * definition yields class_1799.field_8037.
 */
package com.zenlaria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1799;
import net.minecraft.class_7923;

/**
 * Fuses two ranked items of the same kind into one item of the next rank.
 */
public class FusionHelper {

    public static class_1799 fuseItems(class_1799 itemA, class_1799 itemB, String nextRank) {
        // Only the presence of a rank and the item type are checked here; the rank levels of the
        // two inputs are not compared.
        if (!RankHelper.hasRank(itemA) || !RankHelper.hasRank(itemB)) return class_1799.field_8037;
        if (!itemA.method_31574(itemB.method_7909())) return class_1799.field_8037;

        List<StoredModifier> modsA = RankHelper.getStoredModifiers(itemA);
        List<StoredModifier> modsB = RankHelper.getStoredModifiers(itemB);

        // 1. Combine attributes using consistent naming convention
        // Key is the modern attribute ID to ensure matching.
        Map<String, StoredModifier> finalMap = new LinkedHashMap<>();
        
        // An attribute found on both items becomes one entry whose amount is the sum, keeping the
        // first entry's operation and slot. For example, +2 and +3 give +5. Entries keep the order
        // of first appearance, items A then B.
        for (StoredModifier m : modsA) {
            mergeStoredModifierIntoMap(finalMap, m);
        }
        for (StoredModifier m : modsB) {
            mergeStoredModifierIntoMap(finalMap, m);
        }

        // --- Rank EX Buff (x1.5) ---
        if (nextRank.equals("ex") || nextRank.equals("rank_ex")) {
            // This runs before the pool attributes are added, so only inherited modifiers get the
            // boost. For example, 4.0 becomes 6.0.
            finalMap.replaceAll((key, modifier) -> 
                new StoredModifier(
                    modifier.getModernAttributeId(),
                    modifier.getModifierName(),
                    modifier.getAmount() * 1.5,
                    modifier.getOperationStr(),
                    modifier.getAllowedSlot()
                )
            );
        }

        // 2. Prepare result
        class_1799 result = itemA.method_7972();
        // Only the registry path is used, such as "diamond_helmet", so the namespace plays no part
        // in any later check.
        String itemId = class_7923.field_41178.method_10221(itemA.method_7909()).method_12832();
        String slot = getSlotFromPath(itemId);
        RankDefinition targetDef = findRank(nextRank, itemId);

        // 3. Limit and Refill: Add new pool attributes
        if (targetDef != null) {
            for (AttributeRange r : targetDef.getAttributes()) {
                // This loop checks slots only, not isAttributeCompatible. An attribute already
                // present is summed into its entry, and each getAmount call may draw a new value
                // from a range.
                if (isSlotAllowed(r, slot)) {
                    mergeRangeIntoMap(finalMap, r, nextRank, slot);
                }
            }

            int minTarget = switch (nextRank) {
                case "s", "rank_s" -> 4;
                case "ss", "rank_ss" -> 6;
                case "ex", "rank_ex" -> 8;
                default -> 3;
            };

            // The top-up runs only below minTarget and then adds entries until minTarget + 4. For
            // example, rank s with 2 entries can grow to 8.
            if (finalMap.size() < minTarget) {
                List<AttributeRange> allPossiblePool = new ArrayList<>();
                // The pool gathers the positive pools of every loaded rank, not just the target's,
                // filtered by slot and by isAttributeCompatible.
                for (RankDefinition rd : RankDataManager.getAllRanks()) {
                    allPossiblePool.addAll(rd.getPositivePool().stream()
                        .filter(r -> isSlotAllowed(r, slot))
                        .filter(r -> isAttributeCompatible(r.getModernAttributeId(), itemId))
                        .collect(Collectors.toList()));
                }
                
                if (!allPossiblePool.isEmpty()) {
                    Collections.shuffle(allPossiblePool);
                    for (AttributeRange r : allPossiblePool) {
                        if (finalMap.size() >= minTarget + 4) break;
                        // Ids already present are skipped, so when several ranks offer the same
                        // attribute, the first one in shuffled order wins.
                        if (!finalMap.containsKey(r.getModernAttributeId())) {
                            mergeRangeIntoMap(finalMap, r, nextRank, slot);
                        }
                    }
                }
            }

            // 4. Limit total modifiers, keeping the strongest ones
            int buffLimit = Math.max(minTarget + 10, 40);
            // Sorting is by descending absolute amount, so a large negative modifier outranks a
            // small positive one. Because minTarget is at most 8, buffLimit is always 40.
            List<StoredModifier> finalModifiers = finalMap.values().stream()
                .sorted((a, b) -> Double.compare(Math.abs(b.getAmount()), Math.abs(a.getAmount())))
                .limit(buffLimit)
                .collect(Collectors.toList());

            // 5. Apply
            RankHelper.applyFusedRank(result, targetDef, finalModifiers);

            return result;
        } else {
            return class_1799.field_8037;
        }
    }

    private static RankDefinition findRank(String nextRank, String itemId) {
        // For nextRank "s" and "iron_boots", the key is ":s_armor". If no id contains it, any id
        // containing ":s" is taken. Since the ranks come from a HashMap, the pick among several
        // matches follows its iteration order.
        boolean isArmor = itemId.contains("helmet") || itemId.contains("chestplate") || itemId.contains("leggings") || itemId.contains("boots") || itemId.contains("elytra");
        boolean isShield = itemId.contains("shield");
        String typeKey = ":" + nextRank + (isArmor ? "_armor" : (isShield ? "_shield" : "_tool"));
        
        for (RankDefinition rd : RankDataManager.getAllRanks()) {
            if (rd.getId().contains(typeKey)) return rd;
        }
        
        String fallbackKey = ":" + nextRank;
        for (RankDefinition rd : RankDataManager.getAllRanks()) {
            if (rd.getId().contains(fallbackKey)) return rd;
        }
        return null;
    }

    private static boolean isAttributeCompatible(String attrId, String itemId) {
        boolean isSword = itemId.contains("sword");
        // "pickaxe" contains "axe", so it is excluded explicitly to keep pickaxes out of the axe
        // group.
        boolean isAxe = itemId.contains("axe") && !itemId.contains("pickaxe");
        boolean isMiningTool = itemId.contains("pickaxe") || itemId.contains("shovel") || itemId.contains("hoe");
        boolean isArmor = itemId.contains("helmet") || itemId.contains("chestplate") || itemId.contains("leggings") || itemId.contains("boots") || itemId.contains("elytra");
        boolean isShield = itemId.contains("shield");

        // Groups are tested in order and the first matching group decides the result. An attribute
        // id that matches no group is allowed on every item.
        if (attrId.contains("generic.armor") || attrId.contains("armor_toughness") || 
            attrId.contains("max_health") || attrId.contains("knockback_resistance") || 
            attrId.contains("max_absorption") || attrId.contains("safe_fall_distance") ||
            attrId.contains("burning_time_reduction") || attrId.contains("explosion_knockback_resistance")) {
            return isArmor || isShield;
        }
        
        if (attrId.contains("attack_damage") || attrId.contains("attack_speed") || 
            attrId.contains("attack_knockback") || attrId.contains("crit_chance") || 
            attrId.contains("sweeping_damage_ratio") || attrId.contains("range_attack_damage")) {
            // Within the melee group, sweeping is limited to swords and ranged damage to bow,
            // crossbow or trident paths. All other melee attributes go to swords, axes and
            // shields.
            if (attrId.contains("sweeping")) return isSword;
            if (attrId.contains("range_attack_damage")) return itemId.contains("bow") || itemId.contains("crossbow") || itemId.contains("trident");
            return isSword || isAxe || isShield;
        }
        
        if (attrId.contains("projectile_velocity") || attrId.contains("projectile_inaccuracy") || attrId.contains("draw_speed") || attrId.contains("reload_speed")) {
            return itemId.contains("bow") || itemId.contains("crossbow") || itemId.contains("trident");
        }
        
        if (attrId.contains("mining_efficiency") || attrId.contains("dig_speed") || attrId.contains("durable")) {
            return (isMiningTool || isAxe) && !isArmor && !isShield;
        }

        if (attrId.contains("gravity")) {
            return isShield || isArmor;
        }
        
        return true;
    }

    /**
     * The first match wins. For example, "shield" gives "HAND", and every path not matched, bows
     * included, gives "MAINHAND".
     */
    private static String getSlotFromPath(String path) {
        if (path.contains("helmet")) return "HEAD";
        if (path.contains("chestplate") || path.contains("elytra")) return "CHEST";
        if (path.contains("leggings")) return "LEGS";
        if (path.contains("boots")) return "FEET";
        if (path.contains("shield")) return "HAND";
        return "MAINHAND"; 
    }

    private static boolean isSlotAllowed(AttributeRange attr, String slot) {
        // An empty slot list means the range fits any slot.
        if (attr.getOptionalEquipmentSlots().isEmpty()) return true;
        return attr.getOptionalEquipmentSlots().contains(slot);
    }

    private static void mergeStoredModifierIntoMap(Map<String, StoredModifier> map, StoredModifier m) {
        String attrId = m.getModernAttributeId();
        // The name is rebuilt from the id on every merge, so input names are dropped. For example,
        // "rankup:crit_chance" becomes "fused_attribute_rankup_crit_chance".
        String name = "fused_attribute_" + attrId.replace(":", "_");
        if (map.containsKey(attrId)) {
            StoredModifier existing = map.get(attrId);
            map.put(attrId, new StoredModifier(attrId, name, existing.getAmount() + m.getAmount(), existing.getOperationStr(), existing.getAllowedSlot()));
        } else {
            map.put(attrId, new StoredModifier(attrId, name, m.getAmount(), m.getOperationStr(), m.getAllowedSlot()));
        }
    }

    /**
     * This matches mergeStoredModifierIntoMap except that the amount comes from getAmount and new
     * entries take the item's slot; nextRank is not read.
     */
    private static void mergeRangeIntoMap(Map<String, StoredModifier> map, AttributeRange r, String nextRank, String slot) {
        String attrId = r.getModernAttributeId();
        String name = "fused_attribute_" + attrId.replace(":", "_");
        if (map.containsKey(attrId)) {
            StoredModifier existing = map.get(attrId);
            map.put(attrId, new StoredModifier(attrId, name, existing.getAmount() + r.getAmount(), existing.getOperationStr(), existing.getAllowedSlot()));
        } else {
            map.put(attrId, new StoredModifier(attrId, name, r.getAmount(), r.getOperationStr(), slot));
        }
    }
}

/*
 * Gives eligible items a randomly weighted rank and records it on the stack. tryRankItem filters
 * the stack, collects every loaded rank whose verifiers fit it, picks one by weight and hands it
 * to applyRank. applyRank keeps the stack's existing modifiers, adds the rank's fixed attributes
 * plus pool entries drawn by a weighted roll template, writes the modifier component (field_49636)
 * and then stores the rank data in the compound that getRankNbt reads. That data is written both
 * nested under "RankUp" and flat at the root, and the readers getRankId and getStoredModifiers
 * accept either layout. applyFusedRank reuses the same save step but replaces every modifier, and
 * a single shared Random drives all the random choices.
 */
package com.zenlaria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public final class RankHelper {

    // Random compartido
    public static final Random RANDOM = new Random();

    private RankHelper() {}

    // -----------------------------------------------------------------------
    // NBT helpers
    // -----------------------------------------------------------------------

    public static class_2487 getRankNbt(class_1799 stack) {
        // When the field_49628 component is absent, a fresh empty compound is returned, so callers
        // can query keys without null checks; writing to that fresh compound does not change the
        // stack.
        class_9279 component = stack.method_58694(class_9334.field_49628);
        return component != null ? component.method_57461() : new class_2487();
    }

    public static boolean hasRank(class_1799 stack) {
        // Either root key counts: the flat "Rank" string, or the nested "RankUp" compound written
        // by both saveRankData and markAsProcessed.
        return getRankNbt(stack).method_10545("Rank") || getRankNbt(stack).method_10545("RankUp");
    }

    public static boolean isProcessed(class_1799 stack) {
        // "Processed" is written by both markAsProcessed and saveRankData, so an item that rolled
        // no attributes still counts as handled and is never offered a rank again.
        return getRankNbt(stack).method_10545("Processed");
    }

    // -----------------------------------------------------------------------
    // Lectura de datos del rango guardado en el ítem
    // -----------------------------------------------------------------------

    /** Retorna el ID del rango aplicado (sin el prefijo "rankup:"), o null si no tiene. */
    public static String getRankId(class_1799 stack) {
        class_2487 nbt = getRankNbt(stack);
        // Compatibilidad: formato plano y anidado
        String id = nbt.method_10558("Rank").orElse(null);
        if (id == null && nbt.method_10545("RankUp")) {
            id = nbt.method_10562("RankUp").orElse(new class_2487()).method_10558("Rank").orElse(null);
        }
        if (id != null && id.startsWith("rankup:")) id = id.substring("rankup:".length());
        return id;
    }

    /**
     * Retorna la lista de modificadores guardados en el NBT del ítem.
     * Cada {@link StoredModifier} contiene: id de atributo, nombre del modificador,
     * cantidad, operación y slot.
     */
    public static List<StoredModifier> getStoredModifiers(class_1799 stack) {
        List<StoredModifier> result = new ArrayList<>();
        class_2487 nbt = getRankNbt(stack);
        // Compatibilidad: formato plano y anidado
        class_2499 list = nbt.method_10554("Modifiers").orElse(null);
        if (list == null && nbt.method_10545("RankUp")) {
            class_2487 rankUp = nbt.method_10562("RankUp").orElse(new class_2487());
            list = rankUp.method_10554("Modifiers").orElse(null);
        }
        if (list == null) return result;
        for (int i = 0; i < list.size(); i++) {
            // An element that cannot be read as a compound is replaced by an empty compound before
            // StoredModifier.fromNbt, so the result keeps one entry per list element.
            result.add(StoredModifier.fromNbt(list.method_10602(i).orElse(new class_2487())));
        }
        return result;
    }

    // -----------------------------------------------------------------------
    // Selección de rango y aplicación
    // -----------------------------------------------------------------------

    public static boolean isRankable(class_1799 stack) {
        // Rankability depends only on the item path: any path that contains one of these words, or
        // ends with "axe" or "bow", qualifies.
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        // For example "iron_pickaxe" qualifies through "pickaxe" and also through endsWith("axe"),
        // and "crossbow" through both endsWith("bow") and contains("crossbow"), while "stick"
        // matches nothing and is rejected.
        String path = itemId.method_12832();

        boolean isArmor = path.contains("helmet") || path.contains("chestplate") ||
                          path.contains("leggings") || path.contains("boots") ||
                          path.contains("elytra");

        boolean isTool = path.contains("sword") || path.contains("pickaxe") ||
                         path.endsWith("axe") || path.contains("shovel") ||
                         path.contains("hoe") || path.endsWith("bow") ||
                         path.contains("trident") || path.contains("shield") ||
                         path.contains("crossbow") || path.contains("mace");

        return isArmor || isTool;
    }

    public static void tryRankItem(class_1799 stack, class_1937 world) {
        // Bails out when the world is null, when its method_8608 flag is true, or when the stack
        // is empty; later guards make ranking happen at most once per stack and only after
        // RankDataManager reports its data loaded.
        if (world == null || world.method_8608() || stack.method_7960()) return;
        if (!isRankable(stack)) return;
        if (hasRank(stack) || isProcessed(stack)) return;
        if (!RankDataManager.isLoaded()) return;

        List<RankDefinition> validRanks = new ArrayList<>();
        // Candidates keep the manager's iteration order, which the cumulative walk below relies on
        // to map a roll onto a rank.
        for (RankDefinition rank : RankDataManager.getAllRanks()) {
            if (matchesVerifier(stack, rank)) {
                validRanks.add(rank);
            }
        }

        if (validRanks.isEmpty()) return;

        // Selección por peso
        int totalWeight = validRanks.stream().mapToInt(RankDefinition::getWeight).sum();
        RankDefinition selectedRank = null;
        if (totalWeight > 0) {
            int roll = RANDOM.nextInt(totalWeight);
            int currentWeight = 0;
            for (RankDefinition r : validRanks) {
                currentWeight += r.getWeight();
                if (roll < currentWeight) {
                    selectedRank = r;
                    break;
                }
            }
        }

        // Reached when the total weight is not positive, so the weighted pick never ran; a uniform
        // pick over the candidates is used instead.
        if (selectedRank == null) {
            selectedRank = validRanks.get(RANDOM.nextInt(validRanks.size()));
        }

        RankUp.LOG.info("[RankUp] {} -> {}", class_7923.field_41178.method_10221(stack.method_7909()).method_12832(), selectedRank.getName());
        applyRank(stack, selectedRank);
    }

    private static boolean matchesVerifier(class_1799 stack, RankDefinition rank) {
        // A rank with no verifier ids never matches any item, whatever its type suffix.
        if (rank.getVerifierIds().isEmpty()) return false;
        
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        
        boolean isArmor = path.contains("helmet") || path.contains("chestplate") || 
                          path.contains("leggings") || path.contains("boots") || 
                          path.contains("elytra");
        boolean isWeapon = path.contains("sword") || path.contains("mace") || 
                           path.contains("axe") || path.contains("trident");
        boolean isTool = path.contains("pickaxe") || path.contains("axe") ||
                         path.contains("shovel") || path.contains("hoe");
        boolean isRanged = path.contains("bow") || path.contains("crossbow");
        boolean isShield = path.contains("shield");

        boolean matchesType = true;
        String rankId = rank.getId();
        // The rank id's suffix gates the item category: an id ending in "_armor" needs an armor
        // path, "_tool" needs a weapon, tool or ranged path, "_shield" needs a shield, and any
        // other suffix passes this gate.
        if (rankId.endsWith("_armor") && !isArmor) matchesType = false;
        else if (rankId.endsWith("_tool") && !(isWeapon || isTool || isRanged)) matchesType = false;
        else if (rankId.endsWith("_shield") && !isShield) matchesType = false;

        if (!matchesType) return false;

        for (String vId : rank.getVerifierIds()) {
            // Ids starting with "#" are treated as item tags; if method_12829 returns null the tag
            // check is skipped and the same id still goes through the substring and exact checks
            // below.
            if (vId.startsWith("#")) {
                class_2960 tagId = class_2960.method_12829(vId.substring(1));
                if (tagId != null && stack.method_31573(class_6862.method_40092(class_7923.field_41178.method_46765(), tagId))) return true;
            }
            
            // These substring rules can match even when the tag check fails: for a
            // "diamond_sword", isWeapon is true and "#minecraft:swords" contains "swords", so the
            // rank fits.
            if (isArmor && vId.contains("armor")) return true;
            if (isWeapon && (vId.contains("swords") || vId.contains("axes") || vId.contains("tridents") || vId.contains("mace"))) return true;
            if (isTool && (vId.contains("pickaxes") || vId.contains("shovels") || vId.contains("hoes") || vId.contains("tools"))) return true;
            if (isRanged && vId.contains("bows")) return true;
            if (isShield && vId.contains("shield")) return true;
            
            // Comparación directa de ID
            if (class_7923.field_41178.method_10221(stack.method_7909()).toString().equals(vId)) return true;
            if (path.equals(vId)) return true;
        }
        
        return false;
    }

    // -----------------------------------------------------------------------
    // Aplicación del rango: construye modifiers y guarda CUSTOM_DATA
    // -----------------------------------------------------------------------

    public static void applyRank(class_1799 stack, RankDefinition rank) {
        // Repeats the one-time guard from tryRankItem so that direct callers also cannot stack a
        // second rank onto a ranked or processed item.
        if (hasRank(stack) || isProcessed(stack)) return;

        // 1. Obtener modificadores actuales (base o existentes) para PRESERVARLOS
        class_9285 currentMods = stack.method_58694(class_9334.field_49636);
        if (currentMods == null) {
            // Si no tiene componente, heredar base para no perder daño/velocidad
            currentMods = stack.method_7909().method_57347().method_58694(class_9334.field_49636);
            // With neither the stack nor its item default supplying the component, the empty
            // default field_49326 is used, so the copy loop below simply adds nothing.
            if (currentMods == null) currentMods = class_9285.field_49326;
        }

        class_9285.class_9286 attrBuilder = class_9285.method_57480();

        // Copiar existentes
        for (var entry : currentMods.comp_2393()) {
            // Modifiers in the "rankup" namespace are the ones this class creates, with names such
            // as "<slot>_buff_<suffix>_0"; any other modifier whose id contains "rank" or "buff"
            // is dropped as well.
            String modId = entry.comp_2396().comp_2447().toString();
            if (modId.contains("rank") || modId.contains("buff") ||
                    entry.comp_2396().comp_2447().method_12836().equals("rankup")) {
                continue; // Evitar duplicados si está re-rankeando o hay restos de versiones anteriores
            }
            // Every other modifier is copied with its attribute, modifier and slot unchanged, so
            // the item keeps its base stats alongside the new ones.
            attrBuilder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
        }

        // 2. Recolectar atributos a aplicar (Base + Rollo)
        List<AttributeRange> attributesToApply = new ArrayList<>(
                rank.getAttributes() != null ? rank.getAttributes() : new ArrayList<>());

        // Without roll templates only the fixed attributes are applied and the pools are never
        // consulted.
        if (rank.getRollTemplates() != null && !rank.getRollTemplates().isEmpty()) {
            // Elegir plantilla por peso
            int totalTemplateWeight = rank.getRollTemplates().stream()
                    .mapToInt(RankDefinition.RollTemplate::getWeight).sum();
            // The template is picked by the same cumulative walk as the rank pick; the first
            // template is only a starting value that the loop replaces once the roll falls inside
            // a template's share.
            int tRoll = RANDOM.nextInt(totalTemplateWeight);
            int tCurrent = 0;
            RankDefinition.RollTemplate selectedTemplate = rank.getRollTemplates().get(0);
            for (var t : rank.getRollTemplates()) {
                tCurrent += t.getWeight();
                if (tRoll < tCurrent) {
                    selectedTemplate = t;
                    break;
                }
            }

            // Filtrar por compatibilidad (Armor vs Tool, etc)
            List<AttributeRange> posPool = (rank.getPositivePool() != null)
                    ? rank.getPositivePool().stream().filter(r -> isRangeCompatible(stack, r)).collect(Collectors.toList())
                    : new ArrayList<>();
            List<AttributeRange> negPool = (rank.getNegativePool() != null)
                    ? rank.getNegativePool().stream().filter(r -> isRangeCompatible(stack, r)).collect(Collectors.toList())
                    : new ArrayList<>();

            // Shuffling makes the first accepted entries of each pool a random subset of the
            // compatible ones.
            Collections.shuffle(posPool);
            Collections.shuffle(negPool);

            int posCount = 0;
            // Takes up to getPositive entries whose converted id resolves in field_41190;
            // unresolved entries are skipped without counting, so a template of [2,1] over a pool
            // with only one resolvable entry adds just one positive.
            for (AttributeRange r : posPool) {
                if (posCount >= selectedTemplate.getPositive())
                    break;
                String modId = getModernAttributeId(r.getModernAttributeId());
                if (class_7923.field_41190.method_10223(class_2960.method_60654(modId)).isPresent()) {
                    attributesToApply.add(r);
                    posCount++;
                }
            }

            int negCount = 0;
            for (AttributeRange r : negPool) {
                if (negCount >= selectedTemplate.getNegative())
                    break;
                String modId = getModernAttributeId(r.getModernAttributeId());
                if (class_7923.field_41190.method_10223(class_2960.method_60654(modId)).isPresent()) {
                    attributesToApply.add(r);
                    negCount++;
                }
            }
        }

        // When nothing was collected, only the processed flag and the rank id are written and the
        // modifier component is left untouched.
        if (attributesToApply.isEmpty()) {
            markAsProcessed(stack, rank);
            return;
        }

        List<StoredModifier> storedModifiers = new ArrayList<>();
        // All modifiers from one application share this eight-character random suffix, and the
        // running count keeps their names distinct, for example "<slot>_buff_<suffix>_0" then
        // "_1".
        String itemIdSuffix = UUID.randomUUID().toString().substring(0, 8);
        int count = 0;

        // 3. Generar modificadores de RankUp
        for (AttributeRange range : attributesToApply) {
            // The lookup uses the range's id as returned, without getModernAttributeId; an entry
            // that does not resolve gets no modifier and no stored record.
            class_6880<class_1320> attributeEntry = class_7923.field_41190
                    .method_10223(class_2960.method_60654(range.getModernAttributeId()))
                    .orElse(null);
            if (attributeEntry == null)
                continue;

            // The slot comes from the item path alone, so every modifier added here lands in the
            // same slot.
            class_9274 slot = getAppropriateSlot(stack);
            double value = range.getAmount();

            String modifierName = slot.name().toLowerCase(Locale.ROOT) + "_buff_" + itemIdSuffix + "_" + (count++);
            class_1322 mod = new class_1322(
                    class_2960.method_60655("rankup", modifierName),
                    value,
                    range.getModernOperation());

            attrBuilder.method_57487(attributeEntry, mod, slot);

            // The stored record holds the same name, amount, operation name and slot name as the
            // real modifier, which lets applyFusedRank rebuild it later through valueOf and
            // getModernOperation.
            storedModifiers.add(new StoredModifier(
                    range.getModernAttributeId(),
                    modifierName,
                    value,
                    range.getModernOperation().name(),
                    slot.name()));
        }

        // 4. Guardar el componente con los originales y los nuevos
        stack.method_57379(class_9334.field_49636, attrBuilder.method_57486());
        saveRankData(stack, rank, storedModifiers);
    }

    public static void resetRank(class_1799 stack) {
        // Removes the stack's own values of both the rank-data component and the modifier
        // component, including the preserved base modifiers that applyRank copied in.
        stack.method_57381(class_9334.field_49628);
        stack.method_57381(class_9334.field_49636);
    }

    private static void markAsProcessed(class_1799 stack, RankDefinition rank) {
        // method_57368 starts from field_49302 when the component is absent; only "Processed" and
        // a nested "Rank" id are written, with no name, color or modifier list.
        stack.method_57368(class_9334.field_49628, class_9279.field_49302, nbtComp -> {
            class_2487 nbt = nbtComp.method_57461();
            nbt.method_10556("Processed", true);
            class_2487 rankupData = new class_2487();
            rankupData.method_10582("Rank", rank.getId());
            nbt.method_10566("RankUp", rankupData);
            return class_9279.method_57456(nbt);
        });
    }

    private static void saveRankData(class_1799 stack, RankDefinition rank, List<StoredModifier> storedModifiers) {
        // The read-modify-write keeps any other keys already in the compound and overwrites only
        // "Processed", "RankUp" and "Modifiers".
        stack.method_57368(class_9334.field_49628, class_9279.field_49302, nbtComp -> {
            class_2487 nbt = nbtComp.method_57461();
            nbt.method_10556("Processed", true);
            
            // Formato anidado
            class_2487 rankupData = new class_2487();
            rankupData.method_10582("Rank", rank.getId());
            rankupData.method_10582("RankName", rank.getName());
            rankupData.method_10569("RankColor", rank.getColor());
            
            class_2499 list = new class_2499();
            for (StoredModifier sm : storedModifiers) {
                list.add(sm.toNbt());
            }
            rankupData.method_10566("Modifiers", list);
            nbt.method_10566("RankUp", rankupData);
            
            // También guardar en la raíz
            nbt.method_10566("Modifiers", list);
            
            return class_9279.method_57456(nbt);
        });
    }

    private static boolean isRangeCompatible(class_1799 stack, AttributeRange range) {
        // A range with no verifier ids fits every item.
        if (range.getVerifierIds().isEmpty()) return true;

        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        boolean isArmor = path.contains("helmet") || path.contains("chestplate") ||
                          path.contains("leggings") || path.contains("boots") || path.contains("elytra");
        boolean isSword = path.contains("sword");
        boolean isMace = path.contains("mace");
        // Any path containing "axe" sets this flag, so a "diamond_pickaxe" counts as both axe and
        // tool and also matches verifiers containing "axes".
        boolean isAxe = path.contains("axe");
        boolean isTrident = path.contains("trident");
        boolean isTool = path.contains("pickaxe") || path.contains("shovel") ||
                         path.contains("hoe") || isAxe;
        boolean isBow = path.contains("bow") || path.contains("crossbow");
        boolean isShield = path.contains("shield");

        for (String vId : range.getVerifierIds()) {
            if (isArmor && vId.contains("armor")) return true;
            if (isSword && vId.contains("swords")) return true;
            if (isMace && vId.contains("mace")) return true;
            if (isAxe && vId.contains("axes")) return true;
            if (isTrident && vId.contains("tridents")) return true;
            if (isTool && (vId.contains("pickaxes") || vId.contains("shovels") || vId.contains("hoes") || vId.contains("tools"))) return true;
            if (isBow && vId.contains("bows")) return true;
            if (isShield && vId.contains("shield")) return true;

            // Unlike matchesVerifier, plain ids here also match by substring: a verifier "sword"
            // fits "diamond_sword" through path.contains.
            if (vId.startsWith("#")) {
                class_2960 tagId = class_2960.method_60654(vId.substring(1));
                if (stack.method_31573(class_6862.method_40092(class_7923.field_41178.method_46765(), tagId))) return true;
            } else {
                if (class_7923.field_41178.method_10221(stack.method_7909()).toString().equals(vId)) return true;
                if (path.contains(vId)) return true;
            }
        }
        return false;
    }

    // -----------------------------------------------------------------------
    // Helpers compartidos
    // -----------------------------------------------------------------------

    /**
     * Convierte un ID de atributo legacy al formato moderno.
     *
     * "generic.something"              → "minecraft:something"
     * "player.something"               → "minecraft:something"
     * "minecraft:generic.something"    → "minecraft:something"
     * "minecraft:something"            → no cambia
     * "cualquier-mod:attr"             → no cambia
     */
    public static String getModernAttributeId(String legacyId) {
        if (legacyId == null)
            return null;

        // Si ya es un ID moderno válido (no tiene el prefijo 'generic.' o 'player.'
        // al principio de la ruta)
        // y no es un minecraft:generic...
        if (legacyId.contains(":") && !legacyId.startsWith("minecraft:") && !legacyId.startsWith("generic.") && !legacyId.startsWith("player.")) {
            return legacyId;
        }

        String id = legacyId;

        // 1. Extraer solo el nombre del atributo (la parte después de ':')
        if (id.contains(":")) {
            // Worked example: "minecraft:generic.max_health" keeps "generic.max_health" after the
            // split, loses "generic." in step 2 and comes back as "minecraft:max_health";
            // "generic.armor" has no colon and goes straight to step 2.
            String[] parts = id.split(":");
            id = parts[1];
        }

        // 2. Quitar prefijos legacy
        if (id.startsWith("generic.")) {
            id = id.substring("generic.".length());
        } else if (id.startsWith("player.")) {
            id = id.substring("player.".length());
        }

        // 3. Forzar namespace minecraft para asegurar el match con el registro
        return "minecraft:" + id;
    }

    public static class_9274 getAppropriateSlot(class_1799 stack) {
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        // Armor and elytra paths get field_49224, shields get field_49219, and every other
        // rankable item gets field_49217.
        if (path.contains("helmet") || path.contains("chestplate") ||
                path.contains("elytra") || path.contains("leggings") ||
                path.contains("boots"))
            return class_9274.field_49224;
        if (path.contains("shield"))
            return class_9274.field_49219;
        return class_9274.field_49217;
    }

    // -----------------------------------------------------------------------
    // Fusion helpers
    // -----------------------------------------------------------------------

    /**
     * Aplica un rango fusionado a un ítem existente: reemplaza todos los
     * modificadores de atributos por los fusionados y guarda los datos del rango.
     */
    public static void applyFusedRank(class_1799 stack, RankDefinition rank,
                                      List<StoredModifier> fusedModifiers) {
        // A fresh builder means the stack's earlier modifiers are not carried over; the item ends
        // up with only the fused ones.
        class_9285.class_9286 builder = class_9285.method_57480();
        for (StoredModifier s : fusedModifiers) {
            class_6880<class_1320> entry = class_7923.field_41190
                    .method_10223(class_2960.method_60654(s.getModernAttributeId()))
                    .orElse(null);
            // Entries with an unknown attribute or a slot name that matches no class_9274 constant
            // are skipped here, yet saveRankData below still records the full fusedModifiers list.
            if (entry == null) continue;
            class_9274 slot;
            try {
                slot = class_9274.valueOf(s.getAllowedSlot());
            } catch (IllegalArgumentException e) { continue; }

            class_1322 mod = new class_1322(
                    class_2960.method_60655("rankup", s.getModifierName()),
                    s.getAmount(),
                    getModernOperation(s.getOperationStr()));
            builder.method_57487(entry, mod, slot);
        }
        stack.method_57379(class_9334.field_49636, builder.method_57486());
        saveRankData(stack, rank, fusedModifiers);
    }

    /**
     * Convierte un string de operación al enum correspondiente.
     * Soporta los nombres actuales y los legacy.
     */
    public static class_1322.class_1323 getModernOperation(String op) {
        if (op == null)
            return class_1322.class_1323.field_6328;

        // Upper-casing makes the match case-insensitive; both naming styles share a result, and
        // any unrecognized name falls back to field_6328, the same as null.
        return switch (op.toUpperCase(Locale.ROOT)) {
            case "ADDITION", "ADD_VALUE" -> class_1322.class_1323.field_6328;
            case "MULTIPLY_BASE", "ADD_MULTIPLIED_BASE" -> class_1322.class_1323.field_6330;
            case "MULTIPLY_TOTAL", "ADD_MULTIPLIED_TOTAL" -> class_1322.class_1323.field_6331;
            default -> class_1322.class_1323.field_6328;
        };
    }

}

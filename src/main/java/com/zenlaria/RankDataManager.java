/*
 * Keeps a static map from rank id to RankDefinition, rebuilt by reload from every .json resource
 * under item_ranks in all namespaces. getRank and getAllRanks read that map directly, so they see
 * an empty or partial set until reload finishes. getAllRanks returns the map's live values view
 * rather than a snapshot.
 */
package com.zenlaria;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

public class RankDataManager {
    private static final Map<String, RankDefinition> RANKS = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static boolean loaded = false;

    public static void reload(class_3300 manager) {
        // Clearing first means that ranks whose files are gone disappear. When two files share an
        // id, the later put replaces the earlier one, following the resource map's order.
        RANKS.clear();
        // Load from all namespaces in item_ranks directory
        Map<class_2960, class_3298> resources = manager.method_14488("item_ranks", id -> id.method_12832().endsWith(".json"));

        for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
            try (Reader reader = new InputStreamReader(entry.getValue().method_14482())) {
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                RankDefinition def = RankDefinition.fromJson(json);
                RANKS.put(def.getId(), def);
            } catch (Exception e) {
                System.err.println("[RankUp] Failed to load rank from " + entry.getKey());
                e.printStackTrace();
            }
        }
        loaded = true;
    }

    public static void forceReload() {
        if (loaded) return;
    }

    public static RankDefinition getRank(String id) {
        return RANKS.get(id);
    }

    public static Collection<RankDefinition> getAllRanks() {
        return RANKS.values();
    }

    public static boolean isLoaded() {
        return loaded;
    }
}

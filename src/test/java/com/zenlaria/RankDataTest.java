/*
 * Checks that reloading rank data replaces all earlier ranks and skips files that cannot be read
 * as a rank. The test feeds the reload three files from an in-memory map, and afterwards only the
 * complete one is loaded.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.loader.stub.StubServer;
import net.minecraft.class_2960;
import net.minecraft.class_3298;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RankDataTest {
    @AfterEach
    void reloadShippedData() {
        StubServer.reloadServerData();
    }

    @Test
    void reloadReplacesEarlierDataAndSkipsBrokenFiles() {
        // One file breaks off mid-object, one lacks a name, and only gold is complete.
        Map<String, String> files = Map.of(
                "item_ranks/broken.json", "{\"id\": \"rankup:broken\",",
                "item_ranks/nameless.json", "{\"id\": \"rankup:nameless\"}",
                "item_ranks/gold.json", "{\"id\": \"rankup:gold\", \"name\": \"Gold\", \"color\": \"gold\"}");
        StubServer.reloadServerData((folder, filter) -> {
            // Sorted by full id so files are offered in a fixed order.
            Map<class_2960, class_3298> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
            files.forEach((path, json) -> {
                class_2960 id = class_2960.method_60655("test", path);
                // Returns only files under the requested folder that pass the loader's filter,
                // mimicking a resource lookup.
                if (path.startsWith(folder + "/") && filter.test(id)) {
                    found.put(id, new class_3298(() -> new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))));
                }
            });
            return found;
        });
        assertEquals(1, RankDataManager.getAllRanks().size());
        assertNotNull(RankDataManager.getRank("rankup:gold"));
        // rank_a was loaded before this reload and is gone after it, so the reload replaces
        // earlier data rather than merging with it.
        assertNull(RankDataManager.getRank("rankup:rank_a"));
    }
}

/*
 * Checks how rank data is read from JSON. It covers colour, default weight, verifiers and roll
 * templates in rank definitions, and the bounds, rounding and operations of attribute ranges.
 * Other tests convert old attribute ids and operation names to the current ones. Each input is
 * built in place from a JSON string.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import net.minecraft.class_1322;

import org.junit.jupiter.api.Test;

class RankRulesTest {
    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    void definitionsReadStyleColourDefaultWeightAndRollTemplatesFirst() {
        // This definition has both a top-level colour and a style colour, no weight, an empty
        // verifier, and both "roll_templates" and "templates".
        RankDefinition rank = RankDefinition.fromJson(json("{\"id\": \"rankup:r\", \"name\": \"R\", \"color\": \"red\","
                + " \"style\": {\"color\": \"aqua\"}, \"verifiers\": [{\"tag\": \"#minecraft:swords\"}, {\"item\": \"minecraft:bow\"}, {}],"
                + " \"roll_templates\": [{\"template\": [2, 1], \"weight\": 5}], \"templates\": [{\"template\": [9, 9]}]}"));
        assertEquals(0x55FFFF, rank.getColor());
        assertEquals(10, rank.getWeight());
        // Only entries with a tag or item become verifier ids, so the empty {} is dropped: 3
        // entries give 2 ids.
        assertEquals(List.of("#minecraft:swords", "minecraft:bow"), rank.getVerifierIds());
        assertEquals(1, rank.getRollTemplates().size());
        assertEquals(2, rank.getRollTemplates().get(0).getPositive());
        // The roll template [2, 1] is read and the [9, 9] templates are ignored.
        assertEquals(1, rank.getRollTemplates().get(0).getNegative());
        // An unknown colour name falls back to 0xFFFFFF rather than failing.
        assertEquals(0xFFFFFF, RankDefinition.fromJson(json("{\"name\": \"N\", \"color\": \"no_such_colour\"}")).getColor());
    }

    @Test
    void rangesRollWithinTheirBoundsAndRound() {
        // Min 5 and max 2 are given in reverse, and the rolls must still land between 2 and 5.
        AttributeRange wide = AttributeRange.fromJson(json("{\"type\": \"generic.max_health\", \"min\": 5, \"max\": 2}"));
        AttributeRange narrow = AttributeRange.fromJson(json("{\"type\": \"x\", \"modifier\": {\"min\": 0.1, \"max\": 0.3, \"operation\": \"MULTIPLY_BASE\"}}"));
        for (int i = 0; i < 200; i++) {
            double a = wide.getAmount();
            double b = narrow.getAmount();
            // The wide range rolls in half steps: 3.5 passes, 3.25 fails.
            assertTrue(a >= 2 && a <= 5 && a * 2 == Math.rint(a * 2), String.valueOf(a));
            // The nested modifier range rounds to hundredths: 0.17 passes, 0.175 fails.
            assertTrue(b >= 0.1 && b <= 0.3 && Math.abs(b * 100 - Math.rint(b * 100)) < 1e-9, String.valueOf(b));
        }
        // A fixed "amount" is returned as is, with no roll.
        assertEquals(1.5, AttributeRange.fromJson(json("{\"type\": \"x\", \"amount\": 1.5}")).getAmount());
        assertEquals("minecraft:max_health", wide.getModernAttributeId());
        assertEquals(class_1322.class_1323.field_6330, narrow.getModernOperation());
        // With no operation given, the range uses field_6328.
        assertEquals(class_1322.class_1323.field_6328, wide.getModernOperation());
    }

    @Test
    void legacyAttributeIdsBecomeMinecraftIdsAndOthersStay() {
        assertEquals("minecraft:armor", RankHelper.getModernAttributeId("minecraft:generic.armor"));
        // A legacy id without a namespace gets "minecraft:" and loses its first segment.
        assertEquals("minecraft:block_reach", RankHelper.getModernAttributeId("player.block_reach"));
        assertEquals("minecraft:max_health", RankHelper.getModernAttributeId("minecraft:max_health"));
        // Ids outside minecraft keep their "generic." segment, the prefix ModStartTest counts by.
        assertEquals("rankup:generic.dig_speed", RankHelper.getModernAttributeId("rankup:generic.dig_speed"));
        // Operation names are accepted in lower case.
        assertEquals(class_1322.class_1323.field_6331, RankHelper.getModernOperation("multiply_total"));
    }
}

/*
 * Holds one rank read from JSON: its id, name, packed color, selection weight, the verifier ids
 * that decide which items it fits, fixed attributes, positive and negative attribute pools, and
 * roll templates that say how many entries to draw from each pool. Instances are built by parse,
 * or by fromJson, which takes the id from the object itself, and are then read through the
 * getters. All fields are final, but the lists are stored and returned as given, with no copy, so
 * every caller shares the same list objects.
 */
package com.zenlaria;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RankDefinition {
    private final String id;
    private final String name;
    private final int color;
    private final int weight;
    private final List<String> verifierIds;
    private final List<AttributeRange> attributes;
    private final List<AttributeRange> positivePool;
    private final List<AttributeRange> negativePool;
    private final List<RollTemplate> rollTemplates;

    /**
     * One weighted choice of how many positive and how many negative pool entries to draw; parse
     * builds it from a two-element "template" array plus an optional weight.
     */
    public static class RollTemplate {
        private final int positive;
        private final int negative;
        private final int weight;

        public RollTemplate(int positive, int negative, int weight) {
            this.positive = positive;
            this.negative = negative;
            this.weight = weight;
        }

        public int getPositive() {
            return positive;
        }

        public int getNegative() {
            return negative;
        }

        public int getWeight() {
            return weight;
        }
    }

    /**
     * Stores each argument as is, with no null checks or copies; parse always passes freshly built
     * lists, so its instances never hold null lists.
     */
    public RankDefinition(String id, String name, int color, int weight,
                          List<String> verifierIds,
                          List<AttributeRange> attributes,
                          List<AttributeRange> positivePool,
                          List<AttributeRange> negativePool,
                          List<RollTemplate> rollTemplates) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.weight = weight;
        this.verifierIds = verifierIds;
        this.attributes = attributes;
        this.positivePool = positivePool;
        this.negativePool = negativePool;
        this.rollTemplates = rollTemplates;
    }

    public String getId()                             { return id; }
    public String getName()                           { return name; }
    /**
     * Returns the same value as getName; no separate display field exists.
     */
    public String getDisplayName()                    { return name; }
    public int getColor()                             { return color; }
    public int getWeight()                            { return weight; }
    public List<String> getVerifierIds()              { return verifierIds; }
    public List<AttributeRange> getAttributes()       { return attributes; }
    public List<AttributeRange> getPositivePool()     { return positivePool; }
    public List<AttributeRange> getNegativePool()     { return negativePool; }
    public List<RollTemplate> getRollTemplates()      { return rollTemplates; }

    // -----------------------------------------------------------------------
    // Deserialización
    // -----------------------------------------------------------------------

    public static RankDefinition fromJson(JsonObject root) {
        // A missing "id" key yields the literal id "unknown" instead of failing.
        String id = root.has("id") ? root.get("id").getAsString() : "unknown";
        return parse(id, root);
    }

    public static RankDefinition parse(String id, JsonObject json) {
        // The name is the only required key: when it is absent, json.get returns null and the
        // getAsString call throws.
        String name = json.get("name").getAsString();

        String colorStr = "white";
        // A "style" object takes precedence over a top-level "color": with {"style":{},
        // "color":"red"} the style branch runs, finds no color and keeps "white".
        if (json.has("style") && json.get("style").isJsonObject()) {
            JsonObject style = json.getAsJsonObject("style");
            if (style.has("color")) colorStr = style.get("color").getAsString();
        } else if (json.has("color")) {
            colorStr = json.get("color").getAsString();
        }
        int color = parseColor(colorStr);

        // A missing weight defaults to 10, the same default used for roll templates below.
        int weight = json.has("weight") ? json.get("weight").getAsInt() : 10;

        List<String> verifierIds = new ArrayList<>();
        if (json.has("verifiers")) {
            // Each verifier object contributes its "tag" if present, else its "item"; an object
            // with neither is skipped, so the list can end up shorter than the array, or empty.
            for (var el : json.getAsJsonArray("verifiers")) {
                JsonObject obj = el.getAsJsonObject();
                if (obj.has("tag")) verifierIds.add(obj.get("tag").getAsString());
                else if (obj.has("item")) verifierIds.add(obj.get("item").getAsString());
            }
        }

        List<AttributeRange> attributes = new ArrayList<>();
        // Each of the three attribute arrays is optional and left empty when absent; every element
        // must be a JSON object, or getAsJsonObject throws.
        if (json.has("attributes")) {
            for (var el : json.getAsJsonArray("attributes"))
                attributes.add(AttributeRange.fromJson(el.getAsJsonObject()));
        }

        List<AttributeRange> positivePool = new ArrayList<>();
        if (json.has("positive_pool")) {
            for (JsonElement el : json.getAsJsonArray("positive_pool"))
                positivePool.add(AttributeRange.fromJson(el.getAsJsonObject()));
        }

        List<AttributeRange> negativePool = new ArrayList<>();
        if (json.has("negative_pool")) {
            for (JsonElement el : json.getAsJsonArray("negative_pool"))
                negativePool.add(AttributeRange.fromJson(el.getAsJsonObject()));
        }

        List<RollTemplate> rollTemplates = new ArrayList<>();
        // "roll_templates" wins when present; "templates" is read only as a fallback, and the two
        // are never merged.
        String templateKey = json.has("roll_templates") ? "roll_templates" : "templates";
        if (json.has(templateKey)) {
            for (JsonElement el : json.getAsJsonArray(templateKey)) {
                JsonObject obj = el.getAsJsonObject();
                // Entries without an array "template" are skipped; element 0 is the positive count
                // and element 1 the negative count, so {"template":[2,1]} with no weight becomes
                // RollTemplate(2, 1, 10).
                if (obj.has("template") && obj.get("template").isJsonArray()) {
                    JsonArray arr = obj.getAsJsonArray("template");
                    rollTemplates.add(new RollTemplate(
                            arr.get(0).getAsInt(),
                            arr.get(1).getAsInt(),
                            obj.has("weight") ? obj.get("weight").getAsInt() : 10
                    ));
                }
            }
        }

        return new RankDefinition(id, name, color, weight, verifierIds, attributes, positivePool, negativePool, rollTemplates);
    }

    private static int parseColor(String name) {
        // Matching ignores case through Locale.ROOT, so "Dark_Red" resolves like "dark_red";
        // "orange" and "purple" are aliases, and any unknown name gets the same value as "white".
        return switch (name.toLowerCase(Locale.ROOT)) {
            case "black"                -> 0x000000;
            case "dark_blue"            -> 0x0000AA;
            case "dark_green"           -> 0x00AA00;
            case "dark_aqua"            -> 0x00AAAA;
            case "dark_red"             -> 0xAA0000;
            case "dark_purple"          -> 0xAA00AA;
            case "gold", "orange"       -> 0xFFAA00;
            case "gray"                 -> 0xAAAAAA;
            case "dark_gray"            -> 0x555555;
            case "blue"                 -> 0x5555FF;
            case "green"                -> 0x55FF55;
            case "aqua"                 -> 0x55FFFF;
            case "red"                  -> 0xFF5555;
            case "purple", "light_purple" -> 0xFF55FF;
            case "yellow"               -> 0xFFFF55;
            case "white"                -> 0xFFFFFF;
            default                     -> 0xFFFFFF;
        };
    }
}

/*
 * Parses one attribute entry from JSON and hands out its values. The entry holds a legacy type id,
 * an optional modifier name, either a fixed amount or a min/max range, an operation name, optional
 * slot restrictions and verifier ids. fromJson reads these keys either from a nested "modifier"
 * object or from the top level, and uses defaults for any that are absent. getModernAttributeId
 * maps the legacy id through RankHelper, and getModernOperation maps the operation text to a
 * class_1322.class_1323 constant. getAmount returns either the fixed amount or a rounded random
 * draw that uses the shared RankHelper.RANDOM.
 */
package com.zenlaria;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1322;

public class AttributeRange {
    private final String legacyTypeId;
    private final String modifierName;
    private final double amount;
    private final double minAmount;
    private final double maxAmount;
    private final String operationStr;
    private final List<String> optionalEquipmentSlots;
    private final List<String> verifierIds;

    /**
     * The two lists are stored by reference as passed, and the getters return those same lists.
     */
    public AttributeRange(String legacyTypeId, String modifierName, double amount, double minAmount, double maxAmount,
                          String operationStr, List<String> optionalEquipmentSlots, List<String> verifierIds) {
        this.legacyTypeId = legacyTypeId;
        this.modifierName = modifierName;
        this.amount = amount;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.operationStr = operationStr;
        this.optionalEquipmentSlots = optionalEquipmentSlots;
        this.verifierIds = verifierIds;
    }

    public static AttributeRange fromJson(JsonObject json) {
        // "type" is read without a has check, so a missing key makes fromJson throw, while every
        // other key falls back to its default.
        String type = json.get("type").getAsString();

        String name = "";
        double amount = 0.0;
        double min = 0.0;
        double max = 0.0;
        String operation = "ADDITION";

        // When "modifier" is an object, only its keys are read and any top-level amount, min, max
        // or operation is ignored. The name is read only here, so the flat form always yields an
        // empty name.
        if (json.has("modifier") && json.get("modifier").isJsonObject()) {
            JsonObject modObj = json.getAsJsonObject("modifier");
            if (modObj.has("name")) name = modObj.get("name").getAsString();
            if (modObj.has("amount")) amount = modObj.get("amount").getAsDouble();
            if (modObj.has("min")) min = modObj.get("min").getAsDouble();
            if (modObj.has("max")) max = modObj.get("max").getAsDouble();
            if (modObj.has("operation")) operation = modObj.get("operation").getAsString();
        } else {
            if (json.has("amount")) amount = json.get("amount").getAsDouble();
            if (json.has("min")) min = json.get("min").getAsDouble();
            if (json.has("max")) max = json.get("max").getAsDouble();
            if (json.has("operation")) operation = json.get("operation").getAsString();
        }

        List<String> optionalSlots = new ArrayList<>();
        if (json.has("optional_equipment_slots") && json.get("optional_equipment_slots").isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray("optional_equipment_slots")) {
                // Slot names are upper-cased with Locale.ROOT so that exact lookups against
                // upper-case slot names match. For example, "head" becomes "HEAD".
                optionalSlots.add(e.getAsString().toUpperCase(Locale.ROOT));
            }
        }

        List<String> verifiers = new ArrayList<>();
        if (json.has("verifiers") && json.get("verifiers").isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray("verifiers")) {
                verifiers.add(e.getAsString());
            }
        }

        return new AttributeRange(type, name, amount, min, max, operation, optionalSlots, verifiers);
    }

    public String getLegacyTypeId() { return legacyTypeId; }
    
    public String getModernAttributeId() {
        return RankHelper.getModernAttributeId(legacyTypeId);
    }

    public class_1322.class_1323 getModernOperation() {
        // A null operation maps to field_6328, and so does any unrecognized name, including the
        // default "ADDITION". Modern and legacy spellings are accepted in any case.
        if (operationStr == null) return class_1322.class_1323.field_6328;
        return switch (operationStr.toUpperCase(Locale.ROOT)) {
            case "ADD_MULTIPLIED_BASE", "MULTIPLY_BASE" -> class_1322.class_1323.field_6330;
            case "ADD_MULTIPLIED_TOTAL", "MULTIPLY_TOTAL" -> class_1322.class_1323.field_6331;
            default -> class_1322.class_1323.field_6328;
        };
    }

    public String getModifierName() { return modifierName; }

    /**
     * If min or max is non-zero, each call draws a new value, so repeated calls can differ and the
     * fixed amount is ignored. The bounds may be given in either order. If the max is below 1.0 or
     * the operation is a multiplier, the result rounds to 0.01; otherwise it rounds to 0.5.
     * Examples: for 2..5, a draw of 3.37 gives 3.5; for 0.1..0.3, a draw of 0.2468 gives 0.25.
     */
    public double getAmount() {
        if (minAmount != 0.0 || maxAmount != 0.0) {
            double actualMin = Math.min(minAmount, maxAmount);
            double actualMax = Math.max(minAmount, maxAmount);
            // nextDouble is in [0,1), so the raw draw never reaches actualMax, though rounding can
            // land on it. For 2..5, a draw of 4.9 rounds to 5.0.
            double val = actualMin + (RankHelper.RANDOM.nextDouble() * (actualMax - actualMin));
            // The multiplier test goes through getModernOperation, so an unknown operation counts
            // as additive. With a max of 1.0 or more it then rounds to 0.5.
            if (actualMax < 1.0 || getModernOperation() != class_1322.class_1323.field_6328) {
                return Math.round(val * 100.0) / 100.0;
            }
            return Math.round(val * 2.0) / 2.0;
        }
        return amount;
    }

    public String getOperationStr() { return operationStr; }
    public List<String> getOptionalEquipmentSlots() { return optionalEquipmentSlots; }
    public List<String> getVerifierIds() { return verifierIds; }
}

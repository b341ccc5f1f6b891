/*
 * Holds one attribute modifier as plain strings plus an amount, and converts it to and from an NBT
 * compound. fromNbt fills in a default for any missing key, so reading a compound written by toNbt
 * gives back the same values.
 */
package com.zenlaria;

import net.minecraft.class_2487;

public class StoredModifier {
    private final String modernAttributeId;
    private final String modifierName;
    private final double amount;
    private final String operationStr;
    private final String allowedSlot;

    /**
     * The operation and slot are kept as raw strings. Nothing here checks that they name a real
     * operation or slot.
     */
    public StoredModifier(String modernAttributeId, String modifierName, double amount, String operationStr, String allowedSlot) {
        this.modernAttributeId = modernAttributeId;
        this.modifierName = modifierName;
        this.amount = amount;
        this.operationStr = operationStr;
        this.allowedSlot = allowedSlot;
    }

    /**
     * The key names written here must match the ones read in fromNbt.
     */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Attribute", modernAttributeId);
        nbt.method_10582("Name", modifierName);
        nbt.method_10549("Amount", amount);
        nbt.method_10582("Operation", operationStr);
        nbt.method_10582("Slot", allowedSlot);
        return nbt;
    }

    /**
     * When a key is missing, the attribute and name become "", the amount becomes 0.0, the
     * operation becomes "ADDITION" and the slot becomes "ANY".
     */
    public static StoredModifier fromNbt(class_2487 nbt) {
        return new StoredModifier(
                nbt.method_10558("Attribute").orElse(""),
                nbt.method_10558("Name").orElse(""),
                nbt.method_10574("Amount").orElse(0.0),
                nbt.method_10558("Operation").orElse("ADDITION"),
                nbt.method_10558("Slot").orElse("ANY"));
    }

    public String getModernAttributeId() {
        return modernAttributeId;
    }

    public String getModifierName() {
        return modifierName;
    }

    public double getAmount() {
        return amount;
    }

    public String getOperationStr() {
        return operationStr;
    }

    public String getAllowedSlot() {
        return allowedSlot;
    }
}

// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound): named strings, numbers, booleans,
// compounds and lists. The getters return empty where the key is missing or holds another type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** contains */
    public boolean method_10545(String key) { return entries.containsKey(key); }
    /** putString */
    public void method_10582(String key, String value) { entries.put(key, value); }
    /** putDouble */
    public void method_10549(String key, double value) { entries.put(key, value); }
    /** putInt */
    public void method_10569(String key, int value) { entries.put(key, value); }
    /** putBoolean */
    public void method_10556(String key, boolean value) { entries.put(key, value); }

    /** put */
    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element) instanceof class_2520 previous ? previous : null;
    }

    /** getString */
    public Optional<String> method_10558(String key) { return get(key, String.class); }
    /** getCompound */
    public Optional<class_2487> method_10562(String key) { return get(key, class_2487.class); }
    /** getList */
    public Optional<class_2499> method_10554(String key) { return get(key, class_2499.class); }
    /** getDouble */
    public Optional<Double> method_10574(String key) { return get(key, Number.class).map(Number::doubleValue); }

    /**
     * Booleans stay Boolean, not a number, so this and the double getter give empty for a boolean
     * key, whereas Minecraft stores a byte that reads as 0 or 1.
     */
    public Optional<Integer> getInt(String key) { return get(key, Number.class).map(Number::intValue); }

    private <T> Optional<T> get(String key, Class<T> type) {
        return type.isInstance(entries.get(key)) ? Optional.of(type.cast(entries.get(key))) : Optional.empty();
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2520 element ? element.copy() : value));
        return copy;
    }
}

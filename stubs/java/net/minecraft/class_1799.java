// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack): an item, a count and the components set
// on this stack over the item's defaults.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class class_1799 implements class_9322 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    /** Components set on this stack; a null value marks one removed. */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public class_1792 method_7909() { return item == null ? class_1802.field_8162 : item; }
    /** isEmpty */
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    /** isOf */
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    /** isIn: the stand-in loads no tags, so no stack is in one. */
    public boolean method_31573(class_6862<class_1792> tag) { return false; }

    public int getCount() { return count; }
    public void decrement(int amount) { count -= amount; }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return components.containsKey(type) ? (T) components.get(type) : method_7909().method_57347().method_58694(type);
    }

    /** set: returns the value before. */
    public <T> T method_57379(class_9331<T> type, T value) {
        T previous = method_58694(type);
        components.put(type, value);
        return previous;
    }

    /** remove */
    public <T> T method_57381(class_9331<? extends T> type) {
        T previous = method_58694(type);
        components.put(type, null);
        return previous;
    }

    /** apply: sets the applier's result on the value, or on defaultValue where there is none. */
    public <T> T method_57368(class_9331<T> type, T defaultValue, UnaryOperator<T> applier) {
        T value = method_58694(type);
        return method_57379(type, applier.apply(value != null ? value : defaultValue));
    }

    /** getMaxUseTime */
    public int method_7935(class_1309 user) {
        return method_7909().method_7881(this, user);
    }

    /** onStoppedUsing */
    public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) {
        method_7909().method_7840(this, world, user, remainingUseTicks);
    }

    /** inventoryTick: the stand-in's items do nothing while they tick. */
    public void method_7917(class_1937 world, class_1297 entity, class_1304 slot) {
    }

    /** getTooltip: the name, then the attribute modifiers under a header for each slot, as the game lists them. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7909().method_63680());
        class_9285 modifiers = method_58694(class_9334.field_49636);
        class_9274 shown = null;
        for (class_9285.class_9287 entry : modifiers == null ? List.<class_9285.class_9287>of() : modifiers.comp_2393()) {
            if (entry.comp_2397() != shown) {
                shown = entry.comp_2397();
                lines.add(class_2561.method_43470("When in " + shown.name() + ":"));
            }
            lines.add(class_2561.method_43470(String.format(" %+.1f ", entry.comp_2396().comp_2449()))
                    .method_10852(class_2561.method_43471(entry.comp_2395().comp_349().method_26830())));
        }
        return lines;
    }
}

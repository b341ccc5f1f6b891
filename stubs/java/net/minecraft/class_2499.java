// Stand-in for Minecraft's NbtList (net.minecraft.nbt.NbtList).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    @Override public class_2520 get(int index) { return elements.get(index); }
    @Override public int size() { return elements.size(); }
    @Override public void add(int index, class_2520 element) { elements.add(index, element); }
    @Override public class_2520 set(int index, class_2520 element) { return elements.set(index, element); }
    @Override public class_2520 remove(int index) { return elements.remove(index); }

    /** getCompound: empty where the index is out of range or holds no compound. */
    public Optional<class_2487> method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }

    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        for (class_2520 element : elements) copy.add(element.copy());
        return copy;
    }
}

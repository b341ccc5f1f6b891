// Stand-in for Minecraft's ScreenHandler (net.minecraft.screen.ScreenHandler): its slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> slots = new ArrayList<>();

    protected void addSlot(class_1735 slot) {
        slots.add(slot);
    }

    /** setStackInSlot */
    public void method_7619(int slot, int revision, class_1799 stack) {
        slots.get(slot).setStack(stack);
    }

    /** sendContentUpdates: the stand-in has no client to sync. */
    public void method_7623() {
    }
}

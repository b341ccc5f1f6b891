// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity): abilities, messages, and
// the equipment that ticks each player tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    /** What the player was sent; the stand-in has no client to show it. */
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1656 abilities = new class_1656();

    protected class_1657(class_1299<? extends class_1657> type, class_1937 world) {
        super(type, world);
    }

    /** tick: ages, then ticks every equipped stack in its slot, as the game's inventory update does. */
    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            if (!stack.method_7960()) stack.method_7917(method_73183(), this, slot);
        }
    }

    /** sendMessage */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    /** sendAbilitiesUpdate: no client to send to. */
    public void method_7355() { }
    /** getAbilities */
    public class_1656 method_31549() { return abilities; }
    /** isCreative: the stand-in player plays survival. */
    public boolean method_68878() { return false; }
}

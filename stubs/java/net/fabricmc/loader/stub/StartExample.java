// The README's start: the host's part and no more. With the loader stand-in booted on the mod (as the Java
// agent), it drops a diamond sword as an item entity in a server world, ticks it, and prints the sword's rank
// and tooltip.
package net.fabricmc.loader.stub;

import com.zenlaria.RankHelper;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public final class StartExample {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        class_1542 drop = new class_1542(world, 0.0, 64.0, 0.0, new class_1799(class_1802.field_8802));
        world.spawnEntity(drop);
        drop.method_5773();
        class_1799 sword = drop.method_6983();
        System.out.println("Rank: " + RankHelper.getRankId(sword));
        for (class_2561 line : sword.method_7950(null, null, null)) {
            System.out.println(line.getString());
        }
    }
}

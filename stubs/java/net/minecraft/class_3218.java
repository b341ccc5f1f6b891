// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 implements class_5425 {
    /** The particles spawned; the stand-in has no client to draw them. */
    public final List<class_2394> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    /** spawnParticles */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count,
                                                   double offsetX, double offsetY, double offsetZ, double speed) {
        for (int i = 0; i < count; i++) particles.add(particle);
        return count;
    }
}

// Stand-in for Minecraft's EntityLike (net.minecraft.world.entity.EntityLike).
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    /** getUuid */
    UUID method_5667();
}

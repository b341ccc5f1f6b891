// Stand-in for Minecraft's HeldItemContext (net.minecraft.util.HeldItemContext), which Entity implements.
package net.minecraft;

public interface class_11566 {
    /** getEntityWorld */
    class_1937 method_73183();
}

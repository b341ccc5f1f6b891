/*
 * Checks what a player's tick does: it shows particles for rank_ex items held in hand and tops up
 * health to a raised maximum for young players. Each player ticks in its own new world, so
 * particles from one case cannot leak into another.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class PlayerTickTest {
    /**
     * Ticks a player holding a ranked sword and returns the world, since the particles are
     * recorded there rather than on the player.
     */
    static class_3218 worldAfterHolding(String rank, int ticks) {
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        player.method_5673(class_1304.MAINHAND, Host.ranked("minecraft:diamond_sword", rank));
        for (int i = 0; i < ticks; i++) player.method_5773();
        return world;
    }

    @Test
    void rankExItemsInHandGiveParticlesAndLowRanksNone() {
        assertFalse(worldAfterHolding("rankup:rank_ex", 200).particles.isEmpty());
        assertTrue(worldAfterHolding("rankup:rank_a", 200).particles.isEmpty());
    }

    @Test
    void healsToARaisedMaxHealthInTheFirstHundredTicks() {
        class_3222 newcomer = new class_3222(new class_3218());
        Host.set(newcomer, class_5134.field_23716, 30.0);
        newcomer.method_5773();
        // At age 0, raising max health to 30 and ticking once heals the player to the full 30.
        assertEquals(30.0F, newcomer.method_6032());

        class_3222 veteran = new class_3222(new class_3218());
        veteran.field_6012 = 100;
        Host.set(veteran, class_5134.field_23716, 30.0);
        veteran.method_5773();
        // At age 100 the same tick leaves health at 20, so the top-up stops by then.
        assertEquals(20.0F, veteran.method_6032());
    }
}

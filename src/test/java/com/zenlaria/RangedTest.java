/*
 * Checks how the ranged attributes change shooting. Draw speed and ranged damage change bow
 * arrows. Velocity and inaccuracy scale the speed and divergence passed to a shot. Reload speed
 * shortens the crossbow pull. Launcher and the anonymous crossbow override the shooting methods to
 * record the values they receive, so the scaling can be compared exactly.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class RangedTest {
    /** A launcher that reports the speed and divergence it was asked to shoot with. */
    static class Launcher extends class_1811 {
        /**
         * Speed and divergence from the most recent shoot call, replaced on each call.
         */
        float[] shot;

        void fire(class_3218 world, class_1309 shooter) {
            // Always asks for speed 3.0 and divergence 1.0 with one arrow, so any other recorded
            // value comes from the shooter's attributes.
            method_57393(world, shooter, class_1268.field_5808, new class_1799(this), List.of(new class_1799(class_1802.ARROW)), 3.0F, 1.0F, false, null);
        }

        @Override
        protected void shoot(class_1309 shooter, class_1676 projectile, int index, float speed, float divergence, float yaw, class_1309 target) {
            shot = new float[] {speed, divergence};
        }
    }

    static class_1667 lastArrow(class_3218 world) {
        // Searches a small box around the origin and takes the last entry as the most recent
        // arrow.
        List<class_1667> arrows = world.method_8390(class_1667.class, new class_238(-1, -1, -1, 1, 1, 1), arrow -> true);
        return arrows.get(arrows.size() - 1);
    }

    static double speed(class_1667 arrow) {
        class_243 v = arrow.method_18798();
        // Length of the velocity vector.
        return Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350);
    }

    @Test
    void drawSpeedCountsTheDrawFasterAndRangedDamageRaisesTheArrow() {
        class_3218 world = new class_3218();
        class_3222 archer = new class_3222(world);
        class_1799 bow = new class_1799(class_1802.field_8102);
        bow.method_7930(world, archer, 72000 - 10);
        // With no attributes this draw launches at 1.25 with damage 2.0.
        assertEquals(1.25, speed(lastArrow(world)), 1e-5);
        assertEquals(2.0, lastArrow(world).method_7448());
        Host.set(archer, RankUp.DRAW_SPEED, 1.5);
        Host.set(archer, RankUp.RANGE_ATTACK_DAMAGE, 1.5);
        bow.method_7930(world, archer, 72000 - 10);
        // Draw speed 1.5 raises the same draw to 2.0625. Ranged damage 1.5 adds to the arrow's
        // damage: 2.0 + 1.5 = 3.5.
        assertEquals(2.0625, speed(lastArrow(world)), 1e-5);
        assertEquals(3.5, lastArrow(world).method_7448());
    }

    @Test
    void shotsAreScaledByVelocityAndInaccuracy() {
        class_3218 world = new class_3218();
        class_3222 archer = new class_3222(world);
        Launcher launcher = new Launcher();
        launcher.fire(world, archer);
        assertArrayEquals(new float[] {3.0F, 1.0F}, launcher.shot);
        Host.set(archer, RankUp.PROJECTILE_VELOCITY, 1.5);
        Host.set(archer, RankUp.PROJECTILE_INACCURACY, 0.5);
        launcher.fire(world, archer);
        // Velocity 1.5 and inaccuracy 0.5 multiply the requested values: 3.0 * 1.5 = 4.5 and 1.0 *
        // 0.5 = 0.5.
        assertArrayEquals(new float[] {4.5F, 0.5F}, launcher.shot);

        float[] crossbowShot = new float[2];
        class_1764 crossbow = new class_1764() {
            @Override
            protected void method_57393(class_3218 w, class_1309 shooter, class_1268 hand, class_1799 stack, List<class_1799> projectiles,
                                        float speed, float divergence, boolean critical, class_1309 target) {
                crossbowShot[0] = speed;
                crossbowShot[1] = divergence;
            }
        };
        // The crossbow path is checked with the attributes still set from above, so it must scale
        // the same way.
        crossbow.method_7777(world, archer, class_1268.field_5808, new class_1799(crossbow), 3.0F, 1.0F, null);
        assertArrayEquals(new float[] {4.5F, 0.5F}, crossbowShot);
    }

    @Test
    void reloadSpeedShortensTheCrossbowPull() {
        class_3222 archer = new class_3222(new class_3218());
        class_1799 crossbow = new class_1799(class_1802.CROSSBOW);
        assertEquals(25, class_1764.method_7775(crossbow, archer));
        Host.set(archer, RankUp.RELOAD_SPEED, 2.0);
        // Reload speed 2.0 halves the 25-tick pull to 12.5, and the result comes out as 12.
        assertEquals(12, class_1764.method_7775(crossbow, archer));
    }
}

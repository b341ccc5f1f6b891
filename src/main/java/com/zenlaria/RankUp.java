/*
 * Defines the mod's custom attributes and its startup wiring. Each attribute is a static field
 * whose initializer calls register, so the whole set enters the attribute registry when the class
 * loads, before onInitialize runs. The mixins read these fields back from living entities through
 * method_5996. onInitialize then adds a synchronous reload listener that hands the resource
 * manager to RankDataManager, and registers the fusion recipe type and serializer.
 */
package com.zenlaria;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankUp implements ModInitializer {
    public static final String MOD_ID = "rankup";
    /**
     * The logger is named "RankUp", not MOD_ID, so log lines show that name rather than the
     * "rankup" namespace.
     */
    public static final Logger LOG    = LoggerFactory.getLogger("RankUp");
    // ── Custom player attributes ──────────────────────────────────────────────

    // ── Core combat attributes ────────────────────────────────────────────────
    public static final class_6880<class_1320> DIG_SPEED = register(
            "generic.dig_speed",
            new class_1329("attribute.name.rankup.dig_speed", 0.0, 0.0, 1024.0).method_26829(true));

    /**
     * The 0.0 to 1.0 bounds keep this value in the range of a probability. By contrast, DIG_SPEED,
     * DURABLE and RANGE_ATTACK_DAMAGE allow values up to 1024.0.
     */
    public static final class_6880<class_1320> CRIT_CHANCE = register(
            "generic.crit_chance",
            new class_1329("attribute.name.rankup.crit_chance", 0.0, 0.0, 1.0).method_26829(true));

    public static final class_6880<class_1320> DURABLE = register(
            "generic.durable",
            new class_1329("attribute.name.rankup.durable", 0.0, 0.0, 1024.0).method_26829(true));

    /**
     * In each constructor call the three numbers are the default, lower bound and upper bound. The
     * added attributes start at 0.0, while the multiplier attributes start at 1.0 so that an
     * unmodified entity keeps vanilla behaviour.
     */
    public static final class_6880<class_1320> RANGE_ATTACK_DAMAGE = register(
            "generic.range_attack_damage",
            new class_1329("attribute.name.rankup.range_attack_damage", 0.0, 0.0, 1024.0).method_26829(true));

    // ── Crossbow ranged weapon modifiers ─────────────────────────────────────
    /** Multiplies projectile flight speed (base 1.0). */
    public static final class_6880<class_1320> PROJECTILE_VELOCITY = register(
            "generic.projectile_velocity",
            new class_1329("attribute.name.rankup.projectile_velocity", 1.0, 0.1, 10.0).method_26829(true));

    /** Multiplies projectile spread angle (base 1.0; lower = more accurate). */
    public static final class_6880<class_1320> PROJECTILE_INACCURACY = register(
            "generic.projectile_inaccuracy",
            new class_1329("attribute.name.rankup.projectile_inaccuracy", 1.0, 0.0, 10.0).method_26829(true));

    // ── Bow modifiers ─────────────────────────────────────────────────────────
    /** Draw speed multiplier — higher = faster draw (base 1.0). */
    public static final class_6880<class_1320> DRAW_SPEED = register(
            "generic.draw_speed",
            new class_1329("attribute.name.rankup.draw_speed", 1.0, 0.1, 10.0).method_26829(true));

    // ── Crossbow reload modifier ──────────────────────────────────────────────
    /** Reload speed multiplier — higher = faster reload (base 1.0). */
    public static final class_6880<class_1320> RELOAD_SPEED = register(
            "generic.reload_speed",
            new class_1329("attribute.name.rankup.reload_speed", 1.0, 0.1, 10.0).method_26829(true));

    // ── Mace smash mechanic ───────────────────────────────────────────────────
    /** Multiplier on mace smash damage (base 1.0). */
    public static final class_6880<class_1320> MACE_SMASH_MULTIPLIER = register(
            "generic.mace_smash_multiplier",
            new class_1329("attribute.name.rankup.mace_smash_multiplier", 1.0, 0.1, 10.0).method_26829(true));
    /** Flat bonus damage for mace smash hits (base 0.0). */
    public static final class_6880<class_1320> MACE_SMASH_DAMAGE = register(
            "generic.mace_smash_damage",
            new class_1329("attribute.name.rankup.mace_smash_damage", 0.0, 0.0, 1024.0).method_26829(true));

    /** Scales the smash shockwave radius (base 1.0). */
    public static final class_6880<class_1320> MACE_SHOCKWAVE_RADIUS = register(
            "generic.mace_shockwave_radius",
            new class_1329("attribute.name.rankup.mace_shockwave_radius", 1.0, 0.1, 10.0).method_26829(true));

    /** Scales the wind-burst power (base 1.0). */
    public static final class_6880<class_1320> MACE_WIND_BURST_POWER = register(
            "generic.mace_wind_burst_power",
            new class_1329("attribute.name.rankup.mace_wind_burst_power", 1.0, 0.1, 10.0).method_26829(true));

    /** Mace breach efficiency, from 0.0 to 1.0. */
    public static final class_6880<class_1320> MACE_BREACH_EFFICIENCY = register(
            "generic.mace_breach_efficiency",
            new class_1329("attribute.name.rankup.mace_breach_efficiency", 0.0, 0.0, 1.0).method_26829(true));
    // ── Entry point ───────────────────────────────────────────────────────────

    @Override
    public void onInitialize() {
        // The attribute fields are already registered at this point, because static initialization
        // ran when the class was loaded.
        LOG.info("RankUp mod initializing");

        // Register the rank data reload listener so rank data is loaded with
        // server data and on /reload.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public void method_14491(class_3300 manager) {
                // This runs synchronously with the rest of the reload, so rank data is replaced in
                // the same pass as the other server data.
                RankDataManager.reload(manager);
            }

            @Override
            public class_2960 getFabricId() {
                // Fabric uses this id, "rankup:ranks", to identify the listener, so it must not
                // collide with another listener's id.
                return class_2960.method_60655(MOD_ID, "ranks");
            }
        });

        // ── Fusion recipes ────────────────────────────────────────────────
        class_2378.method_10230(class_7923.field_41188,
                class_2960.method_60655(MOD_ID, "fusion"),
                FusionRecipe.TYPE);
        // The serializer shares the path "fusion" with the type, which is allowed because the two
        // entries live in separate registries.
        class_2378.method_10230(class_7923.field_41189,
                class_2960.method_60655(MOD_ID, "fusion"),
                FusionRecipe.SERIALIZER);
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static class_6880<class_1320> register(String id, class_1320 attr) {
        // The id gets the mod namespace, so "generic.dig_speed" is registered as
        // "rankup:generic.dig_speed". Registering the same id twice would fail, so each field
        // needs a distinct id.
        class_1320 registered = class_2378.method_10230(
                class_7923.field_41190,
                class_2960.method_60655(MOD_ID, id), attr);
        // This looks up the registry entry wrapping the stored attribute, which is the class_6880
        // form that method_5996 takes in the mixins.
        return class_7923.field_41190.method_47983(registered);
    }
}

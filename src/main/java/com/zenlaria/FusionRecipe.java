/*
 * A recipe that fuses two equally ranked items. method_61702 requires the first stack to match the
 * catalyst, and requires the other two to carry ranks equal to inputRank once the "rankup:" and
 * "rank_" prefixes are dropped. It also requires the two items to agree on whether they are armor.
 * craft passes the second and third stacks and outputRank to FusionHelper.fuseItems. The three
 * fields come from the JSON keys through CODEC or over the network through PACKET_CODEC. The
 * generic method_8116 and method_8115 cast their input to class_9697 and forward to craft and
 * method_61702.
 */
package com.zenlaria;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_5699;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8059;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9695;
import net.minecraft.class_9697;
import net.minecraft.class_9887;

public class FusionRecipe implements class_8059 {
    private final String inputRank;
    private final String outputRank;
    private final class_1856 catalyst;

    public static final class_3956<FusionRecipe> TYPE = new class_3956<FusionRecipe>() {
        @Override
        public String toString() {
            return "rankup:fusion";
        }
    };
    public static final class_1865<FusionRecipe> SERIALIZER = new Serializer();

    /**
     * Built once when the class loads, from every registry entry except class_1802.field_8162.
     */
    private static final class_1856 ANY_ITEM = class_1856.method_26964(
            class_7923.field_41178.method_10220()
                    .filter(item -> item != class_1802.field_8162)
    );

    public FusionRecipe(String inputRank, String outputRank, class_1856 catalyst) {
        this.inputRank = inputRank;
        this.outputRank = outputRank;
        this.catalyst = catalyst;
    }

    @Override
    public boolean method_61702(class_9697 input, class_1937 world) {
        class_1799 templateStack = input.comp_2677();
        class_1799 baseStack = input.comp_2678();
        class_1799 additionStack = input.comp_2679();

        if (!catalyst.method_8093(templateStack)) return false;

        if (!RankHelper.hasRank(baseStack)) return false;
        if (!RankHelper.hasRank(additionStack)) return false;

        String rankA = RankHelper.getRankId(baseStack);
        String rankB = RankHelper.getRankId(additionStack);
        
        if (rankA == null || rankB == null) return false;

        // replace strips each prefix wherever it appears, so "rankup:rank_s", "rank_s" and "s" all
        // compare as "s".
        String cleanInput = inputRank.replace("rankup:", "").replace("rank_", "");
        String cleanA = rankA.replace("rankup:", "").replace("rank_", "");
        String cleanB = rankB.replace("rankup:", "").replace("rank_", "");

        // Both stacks must equal the input rank, so only items of the same rank can fuse.
        if (!cleanA.equals(cleanInput) || !cleanB.equals(cleanInput)) return false;

        String pathA = class_7923.field_41178.method_10221(baseStack.method_7909()).method_12832();
        String pathB = class_7923.field_41178.method_10221(additionStack.method_7909()).method_12832();

        // Elytra are not counted here, unlike in FusionHelper. Two different armor pieces pass
        // this check, but fuseItems then returns field_8037 because the items differ.
        boolean aIsArmor = pathA.contains("helmet") || pathA.contains("chestplate") || pathA.contains("leggings") || pathA.contains("boots");
        boolean bIsArmor = pathB.contains("helmet") || pathB.contains("chestplate") || pathB.contains("leggings") || pathB.contains("boots");

        return aIsArmor == bIsArmor;
    }

    public class_1799 craft(class_9697 input, class_7225.class_7874 lookup) {
        // The result can be class_1799.field_8037 when fuseItems rejects the inputs or finds no
        // target rank.
        return FusionHelper.fuseItems(input.comp_2678(), input.comp_2679(), outputRank);
    }

    public boolean isEmpty() {
        return false;
    }

    @Override
    public class_9887 method_61671() {
        // The catalyst comes first, followed by ANY_ITEM twice, in the same order as the three
        // stacks read in method_61702.
        return class_9887.method_61683(List.of(
                Optional.of(catalyst),
                Optional.of(ANY_ITEM),
                Optional.of(ANY_ITEM)
        ));
    }

    @Override
    public Optional<class_1856> method_64722() {
        return Optional.of(catalyst);
    }

    @Override
    public class_1856 method_64723() {
        return ANY_ITEM;
    }

    @Override
    public Optional<class_1856> method_64724() {
        return Optional.of(ANY_ITEM);
    }

    @Override
    public class_1865<? extends class_8059> method_8119() {
        return SERIALIZER;
    }

    @Override
    public class_3956<class_8059> method_17716() {
        return class_3956.field_25388;
    }
    
    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        return craft((class_9697) input, registries);
    }
    
    @Override
    public boolean method_8115(class_9695 input, class_1937 world) {
        return method_61702((class_9697) input, world);
    }

    public static class Serializer implements class_1865<FusionRecipe> {
        /**
         * apply passes the fields positionally to FusionRecipe::new, so their order must match the
         * constructor's parameters; each key is required by fieldOf.
         */
        public static final MapCodec<FusionRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                class_5699.field_41759.fieldOf("input_rank").forGetter(r -> r.inputRank),
                class_5699.field_41759.fieldOf("output_rank").forGetter(r -> r.outputRank),
                class_1856.field_46095.fieldOf("catalyst").forGetter(r -> r.catalyst)
        ).apply(inst, FusionRecipe::new));

        /**
         * The encoding order is inputRank, outputRank, catalyst, and decoding feeds them to the
         * constructor in that same order.
         */
        public static final class_9139<class_9129, FusionRecipe> PACKET_CODEC = class_9139.method_56436(
                class_9135.field_48554, r -> r.inputRank,
                class_9135.field_48554, r -> r.outputRank,
                class_1856.field_48355, r -> r.catalyst,
                FusionRecipe::new
        );

        @Override
        public MapCodec<FusionRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, FusionRecipe> method_56104() {
            return PACKET_CODEC;
        }
    }
}

/*
 * Adjusts item stack behaviour for the rank system through three hooks. When a bow stops being
 * used, its elapsed draw time is scaled by the user's DRAW_SPEED attribute before the item's own
 * release logic runs. After the tooltip is built, a stack whose custom data holds a "RankUp"
 * compound with a known rank id gets a coloured rank prefix, loses its default attribute lines,
 * and has its attribute modifiers listed again, grouped by slot. On each server-side inventory
 * tick the stack is passed to RankHelper for ranking, and a rank-raised max health is filled early
 * in a player's life.
 */
package com.zenlaria.mixin;

import com.zenlaria.RankDataManager;
import com.zenlaria.RankDefinition;
import com.zenlaria.RankHelper;
import com.zenlaria.RankUp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    /**
     * Replaces the item's own onStoppedUsing call so a changed tick count can be passed in; other
     * items and a speed of exactly 1.0 pass the original count through. Example: max use 72000 and
     * remaining 71990 give 10 used ticks; at speed 1.5 that becomes 15, so the bow sees 71985
     * remaining, a fuller draw.
     */
    @Redirect(method = "onStoppedUsing", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;onStoppedUsing(Lnet/minecraft/item/ItemStack;Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;I)Z"))
    private boolean rankup$modifyOnStoppedUsing(class_1792 instance, class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (stack.method_31574(class_1802.field_8102)) {
            class_1324 drawSpeedAttr = user.method_5996(RankUp.DRAW_SPEED);
            // The attribute instance is null when the user does not carry DRAW_SPEED, and then the
            // bow keeps its normal draw.
            if (drawSpeedAttr != null && drawSpeedAttr.method_6194() != 1.0) {
                int maxUseTime = stack.method_7935(user);
                int usedTicks = maxUseTime - remainingUseTicks;
                
                // Scale the used ticks by the speed multiplier
                int modifiedUsedTicks = (int) (usedTicks * drawSpeedAttr.method_6194());
                
                // Calculate "remaining" relative to the original max time
                remainingUseTicks = Math.max(0, maxUseTime - modifiedUsedTicks);
            }
        }
        return instance.method_7840(stack, world, user, remainingUseTicks);
    }

    /**
     * Runs on the finished list and edits it in place. An empty list is skipped because index 0,
     * the name line, is read below.
     */
    @Inject(method = "getTooltip", at = @At("RETURN"))
    private void rankup$getTooltip(class_1792.class_9635 context, class_1657 player, class_1836 type, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799) (Object) this;
        List<class_2561> tooltip = cir.getReturnValue();
        
        if (tooltip == null || tooltip.isEmpty()) return;

        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData == null) return;
        class_2487 nbt = customData.method_57461();
        // Only stacks carrying a "RankUp" compound go on; that compound must also hold a "Rank"
        // string that RankDataManager resolves, or the tooltip is left as built.
        if (!nbt.method_10545("RankUp")) return;

        nbt.method_10562("RankUp").ifPresent(rankupData -> {
            rankupData.method_10558("Rank").ifPresent(rankId -> {
                RankDefinition rank = RankDataManager.getRank(rankId);
                if (rank == null) return;

                int color = rank.getColor();
                class_5251 textColor = class_5251.method_27717(color);
                
                // 1. Rank Prefix
                class_2561 name = tooltip.get(0);
                String prefixStr = "[" + rank.getDisplayName() + "] ";
                // Only a mutable name gets the prefix, and a name already starting with "[" is
                // left alone, so the prefix is not added twice.
                if (name instanceof class_5250 mutableName && !mutableName.getString().startsWith("[")) {
                    class_5250 prefix = class_2561.method_43470(prefixStr).method_10862(class_2561.method_43470("").method_10866().method_27703(textColor));
                    tooltip.set(0, prefix.method_10852(mutableName));
                }

                // 2. Strip default attribute modifiers
                for (int i = 1; i < tooltip.size(); i++) {
                    String content = tooltip.get(i).getString();
                    if (content.contains("+") || content.contains("-") || content.contains("%") || 
                        content.startsWith("When on") || content.startsWith("When worn") || content.startsWith("When in")) {
                        // Matching starts at index 1 so the name line stays. Any line containing
                        // "+", "-" or "%", or starting with one of the three slot headers, is
                        // dropped. Stepping i back keeps the loop on the element that shifted into
                        // the freed index.
                        tooltip.remove(i--);
                    }
                }

                // 3. Add ALL Custom Attribute Modifiers from components
                var mods = stack.method_58694(class_9334.field_49636);
                if (mods == null) {
                    // Falls back to the item's default components when the stack has no attribute
                    // modifier component of its own.
                    mods = stack.method_7909().method_57347().method_58694(class_9334.field_49636);
                }

                if (mods != null && !mods.comp_2393().isEmpty()) {
                    // LinkedHashMap keeps slots in the order they first appear in the modifier
                    // list, so headers print in that order.
                    Map<class_9274, List<class_9285.class_9287>> grouped = new LinkedHashMap<>();
                    for (var entry : mods.comp_2393()) {
                        grouped.computeIfAbsent(entry.comp_2397(), k -> new ArrayList<>()).add(entry);
                    }

                    for (var slotEntry : grouped.entrySet()) {
                        // An enum name such as "MAINHAND" becomes "Main Hand", and "HEAD" becomes
                        // "Head"; underscores turn into spaces before the first letter is
                        // capitalised.
                        String slotLabel = slotEntry.getKey().name().toLowerCase(Locale.ROOT).replace("_", " ");
                        // Prettify common slots
                        if (slotLabel.equals("mainhand")) slotLabel = "Main Hand";
                        else if (slotLabel.equals("offhand")) slotLabel = "Off Hand";
                        else slotLabel = slotLabel.substring(0, 1).toUpperCase() + slotLabel.substring(1);
                        
                        tooltip.add(class_2561.method_43470("When in " + slotLabel + ":").method_10862(class_2561.method_43470("").method_10866().method_36139(0x9E9E9E)));
                        
                        for (var entry : slotEntry.getValue()) {
                            double amount = entry.comp_2396().comp_2449();
                            // Use technical translation key for the name and to spot spread/inaccuracy attributes
                            String translationKey = entry.comp_2395().comp_349().method_26830();
                            // Modifiers whose identifier namespace is "rankup" are shown in the
                            // rank colour; every other modifier is shown in blue.
                            boolean isRankModifier = entry.comp_2396().comp_2447().method_12836().equals("rankup");
                            class_1322.class_1323 op = entry.comp_2396().comp_2450();

                            class_5250 line = class_2561.method_43470("");
                            
                            // Format amount
                            String sign = amount >= 0 ? "+" : "";
                            String valueStr;
                            // field_6328 amounts print with one decimal, so 2.0 becomes "+2.0".
                            // Every other operation is shown as a whole percent, so 0.15 becomes
                            // "+15%". A negative amount gets no added sign because the format
                            // already prints "-".
                            if (op != class_1322.class_1323.field_6328) {
                                valueStr = String.format("%s%.0f%%", sign, amount * 100);
                            } else {
                                valueStr = String.format("%s%.1f", sign, amount);
                            }

                            // Color: rank color for rank modifiers, blue for any other modifier
                            int finalColor = isRankModifier ? color : 0x5555FF;

                            line.method_10852(class_2561.method_43470(valueStr + " ").method_10862(class_2561.method_43470("").method_10866().method_36139(finalColor)));
                            
                            if (translationKey.contains("spread") || translationKey.contains("inaccuracy")) {
                                if (amount < 0) {
                                    // A negative spread or inaccuracy amount replaces the line
                                    // built above with a positive reduction, so -0.25 reads "+25%
                                    // <name> Reduction". This form is always a percent, whatever
                                    // the operation.
                                    line = class_2561.method_43470("+" + String.format("%.0f%%", Math.abs(amount) * 100) + " ")
                                           .method_10852(class_2561.method_43471(translationKey))
                                           .method_10852(class_2561.method_43470(" Reduction"))
                                           .method_10862(class_2561.method_43470("").method_10866().method_36139(finalColor));
                                } else {
                                    // A positive spread or inaccuracy amount keeps the value text
                                    // and is marked as a debuff.
                                    line.method_10852(class_2561.method_43471(translationKey))
                                        .method_10852(class_2561.method_43470(" (Debuff)"))
                                        .method_10862(class_2561.method_43470("").method_10866().method_36139(finalColor));
                                }
                            } else {
                                line.method_10852(class_2561.method_43471(translationKey))
                                    .method_10862(class_2561.method_43470("").method_10866().method_36139(finalColor));
                            }
                                
                            tooltip.add(line);
                        }
                    }
                }
            });
        });
    }

    /**
     * Runs only on the server and only for stacks held by a player.
     */
    @Inject(method = "inventoryTick", at = @At("HEAD"))
    private void rankup$onInventoryTick(class_1937 world, class_1297 entity, class_1304 slot, CallbackInfo ci) {
        if (world.method_8608() || !(entity instanceof class_1657 player)) return;
        
        // Outside the four listed equipment slots the stack is simply offered to RankHelper each
        // tick.
        if (slot != class_1304.field_6169 && slot != class_1304.field_6174 && slot != class_1304.field_6172 && slot != class_1304.field_6166) {
            RankHelper.tryRankItem((class_1799) (Object)this, world);
        } else {
            class_1799 self = (class_1799)(Object)this;
            if (!RankHelper.hasRank(self) && !RankHelper.isProcessed(self)) {
                // For a stack in one of those four slots that is neither ranked nor processed, the
                // player's slot holds the empty stack while tryRankItem runs. The same instance is
                // then put back, so the slot again holds the stack that ranking may have changed.
                player.method_5673(slot, class_1799.field_8037);
                RankHelper.tryRankItem(self, world);
                player.method_5673(slot, self);
            }
        }

        // If max health is increased by a rank and health sits at the base 20, heal to max
        // during the first 100 ticks of existence.
        if (player.method_6063() > 20.0f && player.method_6032() >= 19.9f && player.method_6032() <= 20.1f && player.field_6012 < 100) {
             // The 19.9 to 20.1 band tolerates float error around 20. Example: max 24, health 20,
             // age 50 sets health to 24, after which the band no longer matches.
             player.method_6033(player.method_6063());
        }
    }
}

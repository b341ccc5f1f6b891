/*
 * On the death of any living entity on the server, passes it to EliteMobHelper.dropEliteLoot, but
 * only if it is a class_1308.
 */
package com.zenlaria.mixin;

import com.zenlaria.EliteMobHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class EliteMobMixin {
    /**
     * Injected at HEAD, so the loot call runs before the vanilla death handling.
     */
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void rankup$onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        // Skips client-side worlds, so loot is only dropped on the server.
        if (entity.method_73183().method_8608()) return;

        // Living entities that are not a class_1308 are ignored.
        if (entity instanceof class_1308 mob) {
            EliteMobHelper.dropEliteLoot(mob);
        }
    }
}

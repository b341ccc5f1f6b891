// Stand-in for Minecraft's Language (net.minecraft.util.Language): the en_us names the loader reads from
// the mods' assets/<namespace>/lang/en_us.json, over the game's own names of the vanilla attributes the
// stand-in registers.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>(Map.of(
            "attribute.name.armor", "Armor",
            "attribute.name.attack_damage", "Attack Damage",
            "attribute.name.max_health", "Max Health",
            "attribute.name.movement_speed", "Speed"));

    public static void load(Reader json) {
        JsonObject names = JsonParser.parseReader(json).getAsJsonObject();
        names.entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
    }

    /** The English text for a key, or the key itself where none is known. */
    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}

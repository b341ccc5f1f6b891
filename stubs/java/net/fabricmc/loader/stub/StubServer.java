// Part of the stand-in for Fabric Loader and the Minecraft server: the game's bootstrap, the mods' "main"
// entry points, the en_us names from assets/<namespace>/lang, and the server data reload over the mods'
// data/<namespace>/<folder> files: the SERVER_DATA reload listeners, then the recipes, each decoded by the
// serializer its "type" names.
package net.fabricmc.loader.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2477;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_9695;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StubServer {
    private static final Logger LOG = LoggerFactory.getLogger("StubServer");
    private static final List<Path> MOD_ROOTS = new ArrayList<>();
    private static final List<class_1860> RECIPES = new ArrayList<>();

    private StubServer() {
    }

    /** mods: each fabric.mod.json by where it lies, which is its mod's root. */
    static void start(Map<URL, JsonObject> mods) throws Exception {
        for (String vanilla : List.of("class_1802", "class_5134", "class_1294")) {
            Class.forName("net.minecraft." + vanilla, true, ClassLoader.getSystemClassLoader());
        }
        for (URL url : mods.keySet()) {
            String file = url.toString();
            MOD_ROOTS.add(file.startsWith("jar:")
                    ? FileSystems.newFileSystem(Path.of(URI.create(file.substring(4, file.indexOf("!/"))))).getPath("/")
                    : Path.of(url.toURI()).getParent());
        }
        for (JsonObject mod : mods.values()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("main")) continue;
            // Each entry must be a plain class name here. Fabric Loader also accepts objects with
            // an adapter and a value, and references to methods or fields.
            for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        for (Map.Entry<class_2960, class_3298> lang : findResources("assets", "lang", id -> id.method_12832().endsWith("/en_us.json")).entrySet()) {
            try (Reader reader = new InputStreamReader(lang.getValue().method_14482(), StandardCharsets.UTF_8)) {
                class_2477.load(reader);
            }
        }
        reloadServerData();
    }

    /** The server's data load over the mods' data folders, as at start and on /reload. */
    public static void reloadServerData() {
        // Only the mods' own roots are scanned, with no vanilla data pack or world data packs,
        // which the game's reload also reads.
        reloadServerData((folder, filter) -> findResources("data", folder, filter));
    }

    public static void reloadServerData(class_3300 manager) {
        // Listeners run in plain registration order, with none of the sorting by declared
        // dependencies that Fabric API applies.
        for (SimpleSynchronousResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).getListeners()) {
            listener.method_14491(manager);
        }
        RECIPES.clear();
        for (Map.Entry<class_2960, class_3298> file : manager.method_14488("recipe", id -> id.method_12832().endsWith(".json")).entrySet()) {
            try (Reader reader = new InputStreamReader(file.getValue().method_14482(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                class_2960 type = class_2960.method_60654(json.get("type").getAsString());
                class_1865<?> serializer = class_7923.field_41189.method_10223(type)
                        .orElseThrow(() -> new IllegalArgumentException("Unknown recipe serializer " + type)).comp_349();
                // Decoded recipes keep no id here, unlike the game, which holds each one as an
                // entry keyed by its file's path.
                RECIPES.add(serializer.method_53736().decode(json));
            } catch (Exception e) {
                LOG.error("Parsing error loading recipe {}", file.getKey(), e);
            }
        }
        LOG.info("Loaded {} recipes", RECIPES.size());
    }

    /** The first loaded recipe of this type that matches the input, as the game's recipe manager finds it. */
    public static Optional<class_1860> findRecipe(class_3956<?> type, class_9695 input, class_1937 world) {
        return RECIPES.stream().filter(recipe -> recipe.method_17716() == type && recipe.method_8115(input, world)).findFirst();
    }

    /** The files under <top>/<namespace>/<folder> in every mod, by id "<namespace>:<folder>/<path>". */
    private static Map<class_2960, class_3298> findResources(String top, String folder, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new TreeMap<>(Comparator.comparing(class_2960::toString));
        for (Path root : MOD_ROOTS) {
            Path topDir = root.resolve(top);
            if (!Files.isDirectory(topDir)) continue;
            try (Stream<Path> namespaces = Files.list(topDir)) {
                for (Path namespace : namespaces.toList()) {
                    if (!Files.isDirectory(namespace.resolve(folder))) continue;
                    try (Stream<Path> files = Files.walk(namespace.resolve(folder))) {
                        for (Path path : files.filter(Files::isRegularFile).toList()) {
                            class_2960 id = class_2960.method_60655(namespace.getFileName().toString().replace("/", ""),
                                    namespace.relativize(path).toString().replace('\\', '/'));
                            if (filter.test(id)) found.put(id, new class_3298(() -> Files.newInputStream(path)));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}

/*
 * Reads blueprints into two static maps and serves them by id. load() rebuilds both maps:
 * built-ins from a bundled resource, which must parse, and custom ones from a config folder, where
 * any bad file is only logged and skipped. The screens and the server's receivers read through get
 * and getAll. deleteCustomBlueprint removes a custom file and then its entry; built-ins cannot be
 * removed.
 */
package com.example.blueprint;

import com.example.ExampleMod;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Built-in blueprints come from one data file of the mod; custom (captured) ones from
 * config/example/blueprints/&lt;id&gt;.json. Both share one format:
 * {"name": "...", "description": "...", "blocks": [[x, y, z, "minecraft:oak_planks"], ...]}.
 */
public final class BlueprintRegistry {
    private static final Logger LOGGER = Logger.getLogger(ExampleMod.MOD_ID);
    private static final String BUILT_IN_FILE = "/data/example/blueprints.json";
    private static final String CUSTOM_SUFFIX = ".json";

    /**
     * Insertion order keeps the built-ins in the order of their data file.
     */
    private static final Map<String, StructureBlueprint> BUILT_IN = new LinkedHashMap<>();
    /**
     * Sorted by id, so custom blueprints list alphabetically: "arch" comes before "shed".
     */
    private static final Map<String, StructureBlueprint> CUSTOM = new TreeMap<>();

    private BlueprintRegistry() {
    }

    public static void load() {
        // Clearing both maps first means a reload drops custom blueprints whose files no longer
        // exist.
        BUILT_IN.clear();
        CUSTOM.clear();
        // Only IOException is caught here, so a malformed built-in entry, such as one with no
        // name, makes load throw rather than be skipped.
        try (Reader reader = new InputStreamReader(BlueprintRegistry.class.getResourceAsStream(BUILT_IN_FILE), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                // The JSON object's keys become the built-in ids, in file order.
                BUILT_IN.put(entry.getKey(), parse(entry.getKey(), entry.getValue().getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        Path dir = getCustomDir();
        // A missing custom folder is not an error; only the built-ins are loaded.
        if (!Files.isDirectory(dir)) {
            return;
        }
        try (Stream<Path> files = Files.list(dir)) {
            // Each file is handled by loadCustom, which catches its own failures, so one bad file
            // does not stop the rest.
            files.filter(file -> file.getFileName().toString().endsWith(CUSTOM_SUFFIX)).forEach(BlueprintRegistry::loadCustom);
        } catch (IOException e) {
            LOGGER.warning("Cannot list custom blueprints in " + dir + ": " + e);
        }
    }

    private static void loadCustom(Path file) {
        String fileName = file.getFileName().toString();
        // The id is the file name without ".json": "shed.json" gives "shed".
        String id = fileName.substring(0, fileName.length() - CUSTOM_SUFFIX.length());
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            CUSTOM.put(id, parse(id, JsonParser.parseReader(reader).getAsJsonObject()));
        } catch (IOException | RuntimeException e) {
            LOGGER.warning("Skipping unreadable blueprint " + file + ": " + e);
        }
    }

    /** Block ids resolve to the block's default state; air is left out. */
    private static StructureBlueprint parse(String id, JsonObject json) {
        List<BlueprintBlock> blocks = new ArrayList<>();
        // Each entry is [x, y, z, blockId]; index 3 is read as the id and 0 to 2 as the offset.
        for (JsonElement element : json.getAsJsonArray("blocks")) {
            JsonArray block = element.getAsJsonArray();
            class_2680 state = class_7923.field_41175.method_10223(class_2960.method_60654(block.get(3).getAsString())).method_9564();
            if (!state.method_26215()) {
                blocks.add(new BlueprintBlock(new class_2338(block.get(0).getAsInt(), block.get(1).getAsInt(), block.get(2).getAsInt()), state));
            }
        }
        // Description is optional and becomes null when absent, whereas a missing name throws.
        String description = json.has("description") ? json.get("description").getAsString() : null;
        return new StructureBlueprint(id, json.get("name").getAsString(), description, blocks);
    }

    private static Path getCustomDir() {
        return FabricLoader.getInstance().getConfigDir().resolve(ExampleMod.MOD_ID).resolve("blueprints");
    }

    /** Built-in blueprints first, in their file's order, then the custom ones by id. */
    public static List<StructureBlueprint> getAll() {
        List<StructureBlueprint> all = new ArrayList<>(BUILT_IN.values());
        all.addAll(CUSTOM.values());
        return all;
    }

    public static StructureBlueprint get(String id) {
        // If an id is in both maps, the built-in wins.
        return BUILT_IN.containsKey(id) ? BUILT_IN.get(id) : CUSTOM.get(id);
    }

    public static boolean isCustom(String id) {
        return CUSTOM.containsKey(id);
    }

    public static void unregisterCustomBlueprint(String id) {
        // Only the in-memory entry is removed; the file on disk is left in place.
        CUSTOM.remove(id);
    }

    /** The server's side of a delete: the custom blueprint's file goes with its entry. Built-in ones stay. */
    public static void deleteCustomBlueprint(String id) {
        // Ids that are not custom, including every built-in, return here without touching any
        // file.
        if (!isCustom(id)) {
            return;
        }
        try {
            // deleteIfExists does not fail on an absent file, so the entry is still dropped in
            // that case; it stays registered only when the delete throws.
            Files.deleteIfExists(getCustomDir().resolve(id + CUSTOM_SUFFIX));
            unregisterCustomBlueprint(id);
        } catch (IOException e) {
            LOGGER.warning("Cannot delete custom blueprint " + id + ": " + e);
        }
    }
}

/*
 * Tests BlueprintRegistry against real files in a temporary game folder. The game boots once per
 * class. Before each test, the three custom files are rewritten and load() is called again, so a
 * deletion in one test cannot leak into another.
 */
package com.example.blueprint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.TestGame;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_3341;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlueprintRegistryTest {
    @TempDir
    static Path gameDir;
    static Path customDir;

    @BeforeAll
    static void startGame() {
        // The returned folder is the same config/example/blueprints path that the registry lists.
        customDir = TestGame.start(gameDir);
    }

    @BeforeEach
    void writeCustomBlueprints() throws IOException {
        Files.createDirectories(customDir);
        // The shed has two real blocks and one air block, which the parser must drop.
        Files.writeString(customDir.resolve("shed.json"), """
                {"name": "Shed", "blocks": [[-1, 2, 0, "minecraft:oak_planks"], [3, 4, -2, "minecraft:glass"], [0, 9, 0, "minecraft:air"]]}""");
        // The arch has an empty description, showing that a present but blank description still
        // parses.
        Files.writeString(customDir.resolve("arch.json"), """
                {"name": "Arch", "description": "", "blocks": [[0, 0, 0, "minecraft:stone"]]}""");
        // Truncated JSON: load must skip this file and still register the others.
        Files.writeString(customDir.resolve("broken.json"), "{\"name\": \"Broken\", \"blocks\": [[0, 0");
        BlueprintRegistry.load();
    }

    @Test
    void builtInsComeFirstThenCustomOnesByIdAndBrokenFilesAreLeftOut() {
        List<String> ids = BlueprintRegistry.getAll().stream().map(StructureBlueprint::getId).toList();
        // Five built-ins in their file order, then the custom ones sorted by id, with broken
        // absent.
        assertEquals(List.of("empty", "hut", "tower", "gate_wall", "garden", "arch", "shed"), ids);
        assertTrue(BlueprintRegistry.isCustom("shed"));
        assertFalse(BlueprintRegistry.isCustom("hut"));
        assertNull(BlueprintRegistry.get("broken"));
    }

    @Test
    void theBoxEnclosesTheBlockOffsetsAndAirIsLeftOut() {
        StructureBlueprint shed = BlueprintRegistry.get("shed");
        // Three entries minus the air block leave 2.
        assertEquals(2, shed.getBlockCount());
        class_3341 box = shed.getBoundingBox();
        // The two kept offsets span x -1 to 3, y 2 to 4 and z -2 to 0, which gives the 5, 3 and 3
        // expected first.
        assertEquals(List.of(5, 3, 3, 2, 4), List.of(box.method_35414(), box.method_14660(), box.method_14663(), box.method_35416(), box.method_35419()));

        // The built-in "empty" has no blocks, so it gets the default 1×1×1 box at the origin.
        class_3341 empty = BlueprintRegistry.get("empty").getBoundingBox();
        assertEquals(List.of(1, 1, 1, 0), List.of(empty.method_35414(), empty.method_14660(), empty.method_14663(), empty.method_35416()));
    }

    @Test
    void theServerDeletesACustomBlueprintsFileButNeverABuiltIn() {
        BlueprintRegistry.deleteCustomBlueprint("shed");
        assertFalse(Files.exists(customDir.resolve("shed.json")));
        assertNull(BlueprintRegistry.get("shed"));

        // "hut" is built-in, so the call returns early and leaves both the registry and the other
        // custom files alone.
        BlueprintRegistry.deleteCustomBlueprint("hut");
        assertNotNull(BlueprintRegistry.get("hut"));
        assertTrue(Files.exists(customDir.resolve("arch.json")));
    }
}

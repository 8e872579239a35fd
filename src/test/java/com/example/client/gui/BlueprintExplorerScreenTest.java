/*
 * Tests the blueprint explorer through the host's scripted input. Each test starts with the
 * explorer opened from the scepter screen. It then acts by clicks, keys, drags, scrolls and ticks,
 * and checks the text lines, sounds or pixels the host reports. The game starts once for the
 * class, but before each test the custom blueprint file is written again and the registry
 * reloaded, so the deletion test does not leave later tests without their sixth blueprint.
 */
package com.example.client.gui;

import static com.example.TestGame.look;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.TestGame;
import com.example.blueprint.BlueprintRegistry;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the explorer through the example host in its 480×270 window. The explorer sits at
 * (28, 4): search field at y 40, cards at y 64 + 36 × i, paging and action buttons at y 240, the
 * preview at (200, 40)-(438, 178) with its buttons at y 44.
 */
class BlueprintExplorerScreenTest {
    @TempDir
    static Path gameDir;
    static Path customDir;

    @BeforeAll
    static void startGame() {
        customDir = TestGame.start(gameDir);
    }

    @BeforeEach
    void openExplorer() throws IOException {
        Files.createDirectories(customDir);
        // Written again before every test because the deletion test removes it. Its two blocks at
        // y 0 and y 1 give the 1×2×1 size and the 2b count that page two shows.
        Files.writeString(customDir.resolve("shed.json"), """
                {"name": "Shed", "description": "A captured shed", "blocks": [[0, 0, 0, "minecraft:oak_planks"], [0, 1, 0, "minecraft:oak_planks"]]}""");
        // Reloads after the write, so the list holds six blueprints: five built-ins and Shed.
        BlueprintRegistry.load();
        Main.boot();
        // use opens the scepter screen, and the click at (240, 150) opens the explorer from it;
        // that scepter screen is where Close and Esc later return.
        Main.act("use");
        Main.act("click 240 150");
        Main.look();
    }

    /**
     * Renders the open screen into a fresh context and counts the pixels in x 201-436, y 70-159
     * that differ from 0xFF0A0F16, at most 236 × 90 = 21240. The box stays inside the preview and
     * below its button row at y 44.
     */
    private static int previewPixels() {
        class_332 context = new class_332(Main.client);
        Main.client.field_1755.method_25394(context, 0, 0, 0);
        int drawn = 0;
        for (int x = 201; x < 437; x++) {
            for (int y = 70; y < 160; y++) {
                drawn += context.image.getRGB(x, y) != 0xFF0A0F16 ? 1 : 0;
            }
        }
        return drawn;
    }

    @Test
    void listsFiveCardsAPageWithBadgesAndPages() {
        String seen = Main.look();
        assertTrue(seen.contains("text Showing 6 of 6 blueprints\ntext 1 / 2\n"));
        // Five cards fit a page, so six blueprints give 1 / 2 and leave Shed for page two; the
        // first card starts selected.
        assertTrue(seen.contains("text ▶ Empty\ntext   Oak Hut\ntext   Watchtower\ntext   Wall with Gate\ntext   Flower Garden\n"));
        assertTrue(seen.contains("text 4×4×4 | 57b\ntext [B]"));

        seen = look("click 180 245");
        assertTrue(seen.contains("text 2 / 2\ntext 1×2×1 | 2b\ntext [C]\n"));
        assertTrue(seen.contains("text   Shed\n"));
        assertFalse(seen.contains("Oak Hut"));
    }

    @Test
    void searchNarrowsTheListAndGoesBackToTheFirstPage() {
        // Searching from page two must come back to page 1 / 1. The match ignores case, since
        // TOWER finds Watchtower.
        String seen = look("click 180 245", "click 100 45", "type TOWER");
        assertTrue(seen.contains("text Showing 1 of 6 blueprints\ntext 1 / 1\n"));
        assertTrue(seen.contains("text ▶ Watchtower\n"));

        seen = look("type shed");
        assertTrue(seen.contains("text Showing 0 of 6 blueprints"));
        assertTrue(seen.contains("text [ No Matching Blueprints ]"));
        assertTrue(seen.contains("text No matching blueprint selected"));

        // Key 259 is Backspace; one press per typed character, nine for TOWERshed, empties the
        // field.
        for (int i = 0; i < "TOWERshed".length(); i++) {
            Main.act("key 259");
        }
        seen = look("type captured");
        assertTrue(seen.contains("text ▶ Shed\n"), "descriptions are searched too");
    }

    @Test
    void selectingACardHighlightsItShowsItsSpecsAndClicks() {
        // Cards sit at y 64 + 36 × i, so y 116 falls in card 1 (100-135), Oak Hut. The mouse stays
        // there, so that card is also the hovered one. Vol 64 is 4 × 4 × 4.
        String seen = look("click 100 116");
        assertTrue(seen.contains("text ▶ Oak Hut\n"));
        assertTrue(seen.contains("text Size: 4×4×4 | Blocks: 57 | Vol: 64m³\n"));
        assertTrue(seen.contains("text ID: hut\n"), "the hovered card shows its tooltip");
        assertTrue(seen.contains("sound minecraft:field_15015 pitch 1.2"));
    }

    @Test
    void thePreviewDrawsTheBlocksOrAPlaceholder() {
        assertTrue(Main.look().contains("text [ No 3D Structure Data ]"));
        int nothing = previewPixels();
        Main.act("click 100 116");
        int hut = previewPixels();
        assertTrue(hut > nothing + 2000, "the hut's faces cover the preview");
        // Each click at (288, 50) lowers the cut by one level, here from all four levels to two.
        Main.act("click 288 50");
        Main.act("click 288 50");
        assertTrue(previewPixels() < hut, "cutting away floors draws less");
    }

    @Test
    void theCameraRotatesZoomsResetsAndSpins() {
        Main.act("click 100 116");
        assertTrue(look("tick").contains("Compass: East (Right)"), "auto-spin turns past 45°");
        // Key 258 is Tab, which maximizes the preview when the search field lacks focus; the
        // header then shows the zoom, which one scroll step takes from 1.0 to 1.18.
        Main.act("key 258");
        assertTrue(look("drag 300 120 0 40", "scroll 300 120 1").contains("| 1.18"));
        String dragged = look("drag 300 120 80 0");
        assertTrue(dragged.contains("Compass: South (Back)") && dragged.contains("text 🗗\ntext ▶\n"));
        assertTrue(look("tick 20").contains("Compass: South (Back)"), "dragging stops the spin");
        // This click puts the camera back to North and 1.0x and restarts the spin.
        String reset = look("click 300 120 2");
        assertTrue(reset.contains("Compass: North (Front)") && reset.contains("| 1.0x Zoom"));
        assertTrue(reset.contains("text 🗗\ntext ⏸\n"), "the toggle shows the restarted spin");
        assertTrue(look("key 32", "tick").contains("Compass: North (Front)"), "space pauses the spin");
        // The click at (387, 50) leaves the mouse over that button, so its tooltip is drawn; after
        // the following Space it must read Resume.
        assertTrue(look("click 387 50", "key 32").contains("text Resume Auto-Rotation (Space)"), "space updates the toggle's tooltip");
    }

    @Test
    void maximizeWidensThePreviewAndEscRestoresItFirst() {
        Main.act("click 100 116");
        String maximized = look("key 70");
        assertTrue(maximized.contains("text ✦ Oak Hut | 4×4×4 | 57 blocks | 1.0x Zoom"));
        assertFalse(maximized.contains("Watchtower"));

        // Esc (256) restores the list first, and the explorer stays open.
        String restored = look("key 256");
        assertTrue(restored.contains("text   Watchtower"));
        assertInstanceOf(BlueprintExplorerScreen.class, Main.client.field_1755);

        assertFalse(look("click 100 45", "key 258").contains("57 blocks"), "Tab does not maximize while the search field has focus");
    }

    @Test
    void theFloorSlicerCutsAwayUpperLayers() {
        Main.act("click 100 116");
        String sliced = look("click 288 50");
        // Levels count from 1 with Y = level − 1, so the first cut of four shows L3 at Y=2.
        assertTrue(sliced.contains("text 🏢 L:3/4\n"));
        assertTrue(sliced.contains("text 🏢 Floor Cutaway: L3 of 4 (Y=2)"));
        // From L3, three more clicks give L2, then L1, then L1 again, because the cut stops at the
        // lowest level. The button at (367, 50) raises it one level.
        assertTrue(look("click 288 50", "click 288 50", "click 288 50").contains("text 🏢 L:1/4\n"));
        assertTrue(look("click 367 50").contains("text 🏢 L:2/4\n"));

        String all = look("click 328 50");
        assertTrue(all.contains("text 🏢 All\n"));
        assertFalse(all.contains("Floor Cutaway"));
    }

    @Test
    void deletingACustomBlueprintAsksFirstThenRemovesItsFileAndCard() {
        Main.act("click 180 245");
        Main.act("click 100 80");
        assertTrue(look("click 360 245").contains("text ✦ CONFIRM DELETION ✦"));
        // Esc closes the dialog without deleting; the button at (290, 160) cancels too, keeping
        // both the card and the file.
        assertFalse(look("key 256").contains("CONFIRM DELETION"));
        assertTrue(look("click 360 245", "click 290 160").contains("▶ Shed") && Files.exists(customDir.resolve("shed.json")));

        // Confirming at (180, 160) removes the file and the card. Five blueprints then fit one
        // page, so the counter reads 1 / 1.
        String seen = look("click 360 245", "click 180 160");
        assertFalse(Files.exists(customDir.resolve("shed.json")));
        assertTrue(seen.contains("text Showing 5 of 5 blueprints\ntext 1 / 1\n"));
        assertFalse(seen.contains("Shed"));

        look("click 100 116", "click 360 245");
        assertNotEquals(null, BlueprintRegistry.get("hut"), "a built-in has no delete");
        assertFalse(Main.look().contains("CONFIRM DELETION"));
    }

    @Test
    void closeAndEscReturnToTheScreenThatOpenedTheExplorer() {
        assertTrue(look("click 420 245").contains("screen CommandScepterScreen"));
        Main.act("click 240 150");
        assertTrue(look("key 256").contains("screen CommandScepterScreen"));
    }
}

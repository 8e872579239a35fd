/*
 * Checks that choosing a blueprint in the explorer arms it on the scepter. From the scepter screen
 * the explorer opens and the third card is selected (Watchtower, y 136-171, clicked at 152). The
 * button at (230, 245) then returns to the scepter screen with the id tower on the main-hand stack
 * and the server's material estimate shown. After Esc closes everything, using the scepter again
 * shows the same armed blueprint, and the explorer opens with it selected.
 */
package com.example.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.TestGame;
import com.example.item.custom.CommandScepterItem;
import java.nio.file.Path;
import net.minecraft.class_1268;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandScepterScreenTest {
    @TempDir
    static Path gameDir;

    @Test
    void selectInTheExplorerArmsTheBlueprintOnTheScepter() {
        TestGame.start(gameDir);

        String seen = Main.act("use") + Main.look();
        assertTrue(seen.contains("screen CommandScepterScreen\n") && seen.contains("text No blueprint armed"));

        Main.act("click 240 150");
        Main.act("click 100 152");
        seen = Main.act("click 230 245") + Main.look();
        assertTrue(seen.contains("screen CommandScepterScreen\n"));
        assertTrue(seen.contains("text Armed blueprint: Watchtower\n"));
        assertTrue(seen.contains("materials short"), "the server's estimate came back");
        assertEquals("tower", CommandScepterItem.getBlueprintId(Main.client.field_1724.method_5998(class_1268.field_5808)));

        Main.act("key 256");
        assertTrue(Main.look().contains("screen none"));
        Main.act("use");
        assertTrue(Main.look().contains("text Armed blueprint: Watchtower\n"));
        Main.act("click 240 150");
        assertTrue(Main.look().contains("text ▶ Watchtower\n"), "the explorer opens on the armed blueprint");
    }
}

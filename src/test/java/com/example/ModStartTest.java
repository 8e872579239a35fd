/*
 * Boots the game through TestGame and checks the results of the entrypoints: the scepter and
 * minion are in their registries, the minion has default attributes and can be created in the
 * host's world, and a "use" action switches the host's screen from none to CommandScepterScreen.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.entity.ModEntities;
import com.example.entity.custom.MinionEntity;
import com.example.item.custom.CommandScepterItem;
import java.nio.file.Path;
import net.minecraft.class_2960;
import net.minecraft.class_5135;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModStartTest {
    @TempDir
    static Path gameDir;

    @Test
    void theHostStartsTheModFromItsEntrypoints() {
        TestGame.start(gameDir);

        assertInstanceOf(CommandScepterItem.class, class_7923.field_41178.method_10223(class_2960.method_60654("example:command_scepter")));
        assertEquals(ModEntities.MINION, class_7923.field_41177.method_10223(class_2960.method_60654("example:minion")));
        // This passes only if ModEntities.register ran during start-up.
        assertTrue(class_5135.method_26875(ModEntities.MINION));
        assertInstanceOf(MinionEntity.class, ModEntities.MINION.method_5883(Main.world));
        assertTrue(Main.look().contains("screen none"));
        // Using the item on the client side reaches CommandScepterScreen.open, which the look text
        // then reports.
        Main.act("use");
        assertTrue(Main.look().contains("screen CommandScepterScreen"));
    }
}

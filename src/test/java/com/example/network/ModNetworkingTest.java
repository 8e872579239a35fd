/*
 * Tests the material estimate for a blueprint. The client asks through ModClientNetworking, the
 * server side counts what the player and the minions they own hold, and the reply is read back
 * with getEstimate or shown on the estimator screen. The first test reads the reply right after
 * the request returns, relying on the host's in-process connection.
 */
package com.example.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.TestGame;
import com.example.client.network.ModClientNetworking;
import com.example.entity.ModEntities;
import com.example.entity.custom.MinionEntity;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModNetworkingTest {
    @TempDir
    static Path gameDir;

    @BeforeEach
    void startGame() {
        TestGame.start(gameDir);
    }

    private static void minionWithPlanks(UUID owner, int planks) {
        class_2487 nbt = new class_2487();
        nbt.method_25927("Owner", owner);
        MinionEntity minion = ModEntities.MINION.method_5883(Main.world);
        minion.method_5651(nbt);
        minion.getInventory().method_5491(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("minecraft:oak_planks")), planks));
        Main.world.method_8649(minion);
    }

    @Test
    void theEstimateCountsThePlayerAndTheirOwnMinionsOnly() {
        Main.act("give minecraft:oak_planks 10");
        Main.act("give minecraft:torch 1");
        minionWithPlanks(Main.player.method_5667(), 7);
        minionWithPlanks(UUID.randomUUID(), 100);

        ModClientNetworking.sendRequestResourceEstimation("hut");

        ResourceEstimatePayload estimate = ModClientNetworking.getEstimate("hut");
        // Material reads id, needed, held: the hut needs 28 planks, and 10 held by the player plus
        // 7 by their own minion make 17. The 100 held by another owner's minion are not counted.
        assertEquals(new ResourceEstimatePayload.Material("minecraft:oak_planks", 28, 17), estimate.materials().get(0));
        assertEquals(new ResourceEstimatePayload.Material("minecraft:torch", 1, 1), estimate.materials().get(5));
        assertEquals(7, estimate.materials().size());
        // Six of the seven materials fall short; the torch, held 1 of 1, is the one shown that
        // does not.
        assertEquals(6, estimate.getShortCount());
    }

    @Test
    void theEstimatorScreenShowsARowPerMaterialAndGoesBack() {
        Main.act("give minecraft:stone_bricks 64");
        Main.act("use");
        Main.act("click 240 150");
        Main.act("click 100 152");
        // Card 2 at y 152 is Watchtower, and (300, 245) opens its estimator. Rows read held /
        // needed, with ✔ when 64 stone bricks cover 31 and ✘ for 0 of 4 cobblestone.
        String seen = Main.act("click 300 245") + Main.look();
        assertTrue(seen.contains("screen BlueprintResourceEstimatorModalScreen\ntext 📋 Materials for Watchtower\n"));
        assertTrue(seen.contains("text ✔ minecraft:stone_bricks 64 / 31\n"));
        assertTrue(seen.contains("text ✘ minecraft:cobblestone 0 / 4\n"));
        assertTrue(seen.contains("text 3 materials short\n"));

        // The back button at (240, 245) returns to the explorer with Watchtower still selected.
        Main.act("click 240 245");
        assertTrue(Main.look().contains("screen BlueprintExplorerScreen\n"));
        assertTrue(Main.look().contains("text ▶ Watchtower\n"));
    }
}

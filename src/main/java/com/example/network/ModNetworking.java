/*
 * Registers the three payload types and the server's two receivers, and builds material estimates.
 * A request for a known blueprint is answered with a ResourceEstimatePayload computed from the
 * blueprint's blocks and the inventories that count. A delete request goes straight to
 * BlueprintRegistry.
 */
package com.example.network;

import com.example.blueprint.BlueprintBlock;
import com.example.blueprint.BlueprintRegistry;
import com.example.blueprint.StructureBlueprint;
import com.example.entity.ModEntities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** The payload types and the server's receivers. */
public final class ModNetworking {
    private ModNetworking() {
    }

    public static void register() {
        // Both client-to-server types and the server-to-client type must be registered here before
        // either side can send them.
        PayloadTypeRegistry.playC2S().register(RequestEstimatePayload.ID, RequestEstimatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(DeleteBlueprintPayload.ID, DeleteBlueprintPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ResourceEstimatePayload.ID, ResourceEstimatePayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(RequestEstimatePayload.ID, (payload, context) -> {
            StructureBlueprint blueprint = BlueprintRegistry.get(payload.blueprintId());
            // An unknown id gets no reply, so the client keeps showing its waiting text.
            if (blueprint != null) {
                ServerPlayNetworking.send(context.player(), estimate(context.player(), blueprint));
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(DeleteBlueprintPayload.ID,
                (payload, context) -> BlueprintRegistry.deleteCustomBlueprint(payload.blueprintId()));
    }

    /**
     * One item per block (blocks without an item are left out), counted in the player's inventory
     * and in the inventories of the minions that the player owns in the player's world.
     */
    static ResourceEstimatePayload estimate(class_3222 player, StructureBlueprint blueprint) {
        // Insertion order keeps materials in the order their blocks first appear in the blueprint.
        Map<class_1792, Integer> required = new LinkedHashMap<>();
        for (BlueprintBlock block : blueprint.getBlocks()) {
            class_1792 item = block.state().method_26204().method_8389();
            if (item != class_1802.field_8162) {
                // Each block adds one: three oak plank blocks and one glass block give planks 3
                // and glass 1.
                required.merge(item, 1, Integer::sum);
            }
        }

        List<class_1263> inventories = new ArrayList<>();
        inventories.add(player.method_31548());
        // Minions are searched only when the player's world is a class_3218; otherwise only the
        // player's own inventory counts.
        if (player.method_37908() instanceof class_3218 world) {
            // The predicate keeps minions whose method_6139 equals the player's method_5667.
            world.method_18198(ModEntities.MINION, minion -> player.method_5667().equals(minion.method_6139()))
                    .forEach(minion -> inventories.add(minion.getInventory()));
        }

        List<ResourceEstimatePayload.Material> materials = new ArrayList<>();
        // Available is the sum over all collected inventories. If the player holds 2 planks and
        // one minion holds 4, available is 6 against the required count.
        required.forEach((item, count) -> materials.add(new ResourceEstimatePayload.Material(
                class_7923.field_41178.method_10221(item).toString(), count,
                inventories.stream().mapToInt(inventory -> inventory.method_18861(item)).sum())));
        return new ResourceEstimatePayload(blueprint.getId(), materials);
    }
}

/*
 * Handles the client's side of the estimate and delete traffic. The server's estimate replies are
 * cached by blueprint id for the screens to poll each frame, and request and delete payloads are
 * sent to the server.
 */
package com.example.client.network;

import com.example.network.DeleteBlueprintPayload;
import com.example.network.RequestEstimatePayload;
import com.example.network.ResourceEstimatePayload;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public final class ModClientNetworking {
    /** The newest estimate of each blueprint id, for the screens to read. */
    private static final Map<String, ResourceEstimatePayload> ESTIMATES = new HashMap<>();

    private ModClientNetworking() {
    }

    public static void register() {
        // A later reply for the same id replaces the earlier one; nothing in this class removes
        // entries.
        ClientPlayNetworking.registerGlobalReceiver(ResourceEstimatePayload.ID, (payload, context) -> ESTIMATES.put(payload.blueprintId(), payload));
    }

    /** Null until the server's estimate for that blueprint has arrived. */
    public static ResourceEstimatePayload getEstimate(String blueprintId) {
        return ESTIMATES.get(blueprintId);
    }

    public static void sendRequestResourceEstimation(String blueprintId) {
        ClientPlayNetworking.send(new RequestEstimatePayload(blueprintId));
    }

    public static void sendDeleteCustomBlueprint(String blueprintId) {
        ClientPlayNetworking.send(new DeleteBlueprintPayload(blueprintId));
    }
}

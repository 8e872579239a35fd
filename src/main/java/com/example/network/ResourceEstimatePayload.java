/*
 * Sends a blueprint's material list from server to client under example:resource_estimate. Each
 * entry gives an item id, the count required and the count available. The client caches it by
 * blueprintId, and the screens read isEnough and getShortCount to colour rows and write totals.
 */
package com.example.network;

import com.example.ExampleMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server to client: per material of a blueprint, the count required and the count available. */
public record ResourceEstimatePayload(String blueprintId, List<Material> materials) implements class_8710 {
    public static final class_8710.class_9154<ResourceEstimatePayload> ID = new class_8710.class_9154<>(class_2960.method_60655(ExampleMod.MOD_ID, "resource_estimate"));
    public static final class_9139<class_9129, ResourceEstimatePayload> CODEC = class_9139.method_56438(ResourceEstimatePayload::write, ResourceEstimatePayload::read);

    public record Material(String itemId, int required, int available) {
        public boolean isEnough() {
            // Exactly enough counts: 3 available against 3 required is enough.
            return available >= required;
        }
    }

    public int getShortCount() {
        // With (required 5, available 2) and (required 1, available 4), this returns 1.
        return (int) materials.stream().filter(material -> !material.isEnough()).count();
    }

    /**
     * The field order here must match read exactly: the id, the entry count, then item id,
     * required and available for each entry.
     */
    private void write(class_9129 buf) {
        buf.method_10814(blueprintId);
        buf.method_10804(materials.size());
        for (Material material : materials) {
            buf.method_10814(material.itemId());
            buf.method_10804(material.required());
            buf.method_10804(material.available());
        }
    }

    private static ResourceEstimatePayload read(class_9129 buf) {
        String blueprintId = buf.method_19772();
        List<Material> materials = new ArrayList<>();
        // The count read first controls how many triplets follow; zero yields an empty list.
        for (int i = buf.method_10816(); i > 0; i--) {
            materials.add(new Material(buf.method_19772(), buf.method_10816(), buf.method_10816()));
        }
        return new ResourceEstimatePayload(blueprintId, materials);
    }

    @Override
    public class_8710.class_9154<ResourceEstimatePayload> method_56479() {
        return ID;
    }
}

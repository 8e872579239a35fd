/*
 * Carries one blueprint id from client to server under example:delete_blueprint. CODEC writes the
 * id as a single string and reads it back. The server's receiver passes it to
 * BlueprintRegistry.deleteCustomBlueprint, which ignores ids that are not custom.
 */
package com.example.network;

import com.example.ExampleMod;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client to server: asks to delete a custom blueprint. */
public record DeleteBlueprintPayload(String blueprintId) implements class_8710 {
    public static final class_8710.class_9154<DeleteBlueprintPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(ExampleMod.MOD_ID, "delete_blueprint"));
    public static final class_9139<class_9129, DeleteBlueprintPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> buf.method_10814(payload.blueprintId()), buf -> new DeleteBlueprintPayload(buf.method_19772()));

    @Override
    public class_8710.class_9154<DeleteBlueprintPayload> method_56479() {
        return ID;
    }
}

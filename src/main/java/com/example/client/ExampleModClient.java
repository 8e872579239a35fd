package com.example.client;

import com.example.client.network.ModClientNetworking;
import com.example.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_6344;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModClientNetworking.register();
        // The minion has no art of its own yet: the empty renderer stands in for it.
        EntityRendererRegistry.register(ModEntities.MINION, class_6344::new);
    }
}

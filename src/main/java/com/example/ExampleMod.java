/*
 * Runs the mod's common start-up in a fixed order: items, the minion entity, payload types with
 * the server receivers, and last the built-in and custom blueprints.
 */
package com.example;

import com.example.blueprint.BlueprintRegistry;
import com.example.entity.ModEntities;
import com.example.item.ModItems;
import com.example.network.ModNetworking;

import net.fabricmc.api.ModInitializer;

public class ExampleMod implements ModInitializer {
    public static final String MOD_ID = "example";

    @Override
    public void onInitialize() {
        ModItems.register();
        ModEntities.register();
        ModNetworking.register();
        BlueprintRegistry.load();
    }
}

/*
 * Registers the minion entity type as example:minion, sized 0.6 by 1.8, when the class is first
 * loaded. register() then attaches the type's default attributes.
 */
package com.example.entity;

import com.example.ExampleMod;
import com.example.entity.custom.MinionEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModEntities {
    public static final class_1299<MinionEntity> MINION = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655(ExampleMod.MOD_ID, "minion"),
            class_1299.class_1300.method_5903(MinionEntity::new, class_1311.field_6294).method_17687(0.6f, 1.8f).method_5905("minion"));

    private ModEntities() {
    }

    public static void register() {
        FabricDefaultAttributeRegistry.register(MINION, class_1308.method_26828());
    }
}

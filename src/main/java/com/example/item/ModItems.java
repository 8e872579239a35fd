/*
 * Registers the command scepter as example:command_scepter during class initialisation, built with
 * method_7889(1). The empty register() gives ExampleMod a call that forces that initialisation
 * first.
 */
package com.example.item;

import com.example.ExampleMod;
import com.example.item.custom.CommandScepterItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 COMMAND_SCEPTER = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655(ExampleMod.MOD_ID, "command_scepter"), new CommandScepterItem(new class_1792.class_1793().method_7889(1)));

    private ModItems() {
    }

    /** Loading this class registers its items. */
    public static void register() {
    }
}

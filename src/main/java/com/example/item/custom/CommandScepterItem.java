package com.example.item.custom;

import com.example.client.gui.CommandScepterScreen;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Right-click opens the Command Scepter screen on the client. The armed blueprint id lives in the
 * stack's CUSTOM_DATA component.
 */
public class CommandScepterItem extends class_1792 {
    private static final String BLUEPRINT_KEY = "blueprint";

    public CommandScepterItem(class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.field_9236) {
            // Only reached on the client, so a dedicated server never loads the screen class.
            CommandScepterScreen.open(stack);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    public static void setBlueprintId(class_1799 stack, String blueprintId) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10582(BLUEPRINT_KEY, blueprintId);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /** Empty when no blueprint is armed. */
    public static String getBlueprintId(class_1799 stack) {
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10558(BLUEPRINT_KEY);
    }
}

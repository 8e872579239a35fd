package com.example.blueprint;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** One block of a blueprint: its offset from the blueprint's origin and its state. */
public record BlueprintBlock(class_2338 offset, class_2680 state) {
}

// Stand-in of Minecraft 1.21.1's DataComponentTypes (see README): plain, only what this project calls.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>() {
    };
}

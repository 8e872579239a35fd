// Stand-in of Minecraft 1.21.1's ServerPlayerEntity (see README): plain, only what this project calls.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }
}

// Stand-in of Minecraft 1.21.1's ClientPlayerEntity (see README): plain, only what this project calls.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world) {
        super(world);
    }
}

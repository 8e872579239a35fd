// Stand-in of Minecraft 1.21.1's EntityRenderer (see README): plain, only what this project calls.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }
}

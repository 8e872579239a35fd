// Stand-in of Minecraft 1.21.1's EmptyEntityRenderer (see README): plain, only what this project calls.
package net.minecraft;

public class class_6344<T extends class_1297> extends class_897<T> {
    public class_6344(class_5617.class_5618 context) {
        super(context);
    }
}

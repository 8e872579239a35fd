// Stand-in of Minecraft 1.21.1's ClientWorld (see README): plain, only what this project calls.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}

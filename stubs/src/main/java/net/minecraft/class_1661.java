// Stand-in of Minecraft 1.21.1's PlayerInventory (its 36 main slots) (see README): plain, only what this project calls.
package net.minecraft;

public class class_1661 extends class_1277 {
    public int field_7545;

    public class_1661(class_1657 player) {
        super(36);
    }

    public boolean method_7394(class_1799 stack) {
        class_1799 left = method_5491(stack);
        stack.method_7939(left.method_7947());
        return left.method_7960();
    }
}

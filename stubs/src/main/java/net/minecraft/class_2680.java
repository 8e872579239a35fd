// Stand-in of Minecraft 1.21.1's BlockState (see README): plain, only what this project calls.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return class_7923.field_41175.method_10221(block).method_12832().equals("air");
    }

    public boolean method_26225() {
        return !method_26215();
    }
}

// Stand-in of Minecraft 1.21.1's Inventory (see README): plain, only what this project calls.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    default int method_18861(class_1792 item) {
        int count = 0;
        for (int slot = 0; slot < method_5439(); slot++) {
            class_1799 stack = method_5438(slot);
            if (stack.method_7909() == item) {
                count += stack.method_7947();
            }
        }
        return count;
    }
}

// Stand-in of Minecraft 1.21.1's SimpleInventory (see README): plain, only what this project calls.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /** Fills stacks of the same item, then empty slots; returns what did not fit. */
    public class_1799 method_5491(class_1799 stack) {
        class_1792 item = stack.method_7909();
        int left = stack.method_7947();
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int slot = 0; slot < stacks.length && left > 0; slot++) {
                // Merges on item alone, whereas Minecraft's SimpleInventory also needs equal
                // components before adding to an existing stack.
                boolean fits = pass == 0 ? stacks[slot].method_7909() == item && !stacks[slot].method_7960() : stacks[slot].method_7960();
                if (fits) {
                    if (pass == 1) {
                        stacks[slot] = new class_1799(item, 0);
                    }
                    int moved = Math.min(left, item.method_7882() - stacks[slot].method_7947());
                    stacks[slot].method_7939(stacks[slot].method_7947() + moved);
                    left -= moved;
                }
            }
        }
        return left > 0 ? new class_1799(item, left) : class_1799.field_8037;
    }
}

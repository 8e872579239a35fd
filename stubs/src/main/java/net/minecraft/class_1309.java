// Stand-in of Minecraft 1.21.1's LivingEntity (see README): plain, only what this project calls.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private class_1309 attacking;
    private int lastAttackTime;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        if (!class_5135.method_26875(type)) {
            throw new IllegalStateException("No default attributes for entity type " + class_7923.field_41177.method_10221(type));
        }
    }

    public class_1309 method_6052() {
        return attacking;
    }

    public int method_6083() {
        return lastAttackTime;
    }

    public void method_6114(class_1297 target) {
        attacking = target instanceof class_1309 living ? living : null;
        lastAttackTime = field_6012;
    }

    /**
     * Every hand gives an empty stack here; Minecraft returns what is held in that hand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return class_1799.field_8037;
    }
}

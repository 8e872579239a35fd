// Stand-in of Minecraft 1.21.1's MobEntity (see README): plain, only what this project calls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) {
            method_5959();
        }
    }

    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        return class_5132.method_26861();
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    @Override
    public void method_5773() {
        // Both selectors are ticked straight from the tick here, while Minecraft runs them from
        // the mob's AI step.
        super.method_5773();
        if (!method_37908().field_9236) {
            field_6185.method_6275();
            field_6201.method_6275();
        }
    }
}

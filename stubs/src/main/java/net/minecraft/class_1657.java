// Stand-in of Minecraft 1.21.1's PlayerEntity (see README): plain, only what this project calls.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private static final class_1299<class_1657> PLAYER = class_1299.class_1300.<class_1657>method_5903(null, null).method_5905("player");
    private final class_1661 inventory = new class_1661(this);

    static {
        class_5135.field_23730.put(PLAYER, new class_5132());
    }

    protected class_1657(class_1937 world) {
        super(PLAYER, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(inventory.field_7545) : class_1799.field_8037;
    }

    /**
     * Reading and writing NBT do nothing here, whereas Minecraft's player saves its inventory and
     * more.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}

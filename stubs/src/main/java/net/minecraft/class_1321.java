// Stand-in of Minecraft 1.21.1's TameableEntity (with AnimalEntity's abstract isBreedingItem) (see README): plain, only what this project calls.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1296 {
    private UUID owner;
    private boolean tamed;
    private boolean sitting;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public abstract boolean method_6481(class_1799 stack);

    public boolean method_6181() {
        return tamed;
    }

    /**
     * The second argument is ignored here; Minecraft's version uses it to adjust attributes for
     * the tamed state.
     */
    public void method_6173(boolean tamed, boolean updateAttributes) {
        this.tamed = tamed;
    }

    public boolean method_24345() {
        return sitting;
    }

    public void method_24346(boolean sitting) {
        this.sitting = sitting;
    }

    public UUID method_6139() {
        return owner;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        if (owner != null) {
            nbt.method_25927("Owner", owner);
        }
        nbt.method_10556("Sitting", sitting);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        owner = nbt.method_25928("Owner") ? nbt.method_25926("Owner") : null;
        method_6173(owner != null, false);
        method_24346(nbt.method_10577("Sitting"));
    }
}

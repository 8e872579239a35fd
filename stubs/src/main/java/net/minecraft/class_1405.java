// Stand-in of Minecraft 1.21.1's TrackTargetGoal (see README): plain, only what this project calls.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;
    protected class_1309 field_6664;

    /**
     * checkVisibility is ignored here; Minecraft's goal uses it to drop targets it cannot see.
     */
    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968() != null ? field_6660.method_5968() : field_6664;
        if (target == null || !target.method_5805()) {
            return false;
        }
        field_6660.method_5980(target);
        return true;
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }

    protected boolean method_6328(class_1309 target, class_4051 predicate) {
        return target != null && predicate.method_18419(field_6660, target);
    }
}

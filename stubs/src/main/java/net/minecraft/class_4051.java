// Stand-in of Minecraft 1.21.1's TargetPredicate (see README): plain, only what this project calls.
package net.minecraft;

public class class_4051 {
    public static final class_4051 field_18092 = new class_4051();

    public boolean method_18419(class_1309 tester, class_1309 target) {
        return target != tester && target.method_5805();
    }
}

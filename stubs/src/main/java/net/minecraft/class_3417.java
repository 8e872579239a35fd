// Stand-in of Minecraft 1.21.1's SoundEvents; the two events keep their intermediary names as ids (see README): plain, only what this project calls.
package net.minecraft;

public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_15015 = new class_6880.class_6883<>(class_3414.method_47908(class_2960.method_60656("field_15015")));
    public static final class_6880.class_6883<class_3414> field_14624 = new class_6880.class_6883<>(class_3414.method_47908(class_2960.method_60656("field_14624")));
}

// Stand-in of Minecraft 1.21.1's Items (see README): plain, only what this project calls.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.method_10223(class_2960.method_60656("air"));
}

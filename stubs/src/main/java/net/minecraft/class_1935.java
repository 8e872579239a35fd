// Stand-in of Minecraft 1.21.1's ItemConvertible (see README): plain, only what this project calls.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}

// Stand-in of Minecraft 1.21.1's TypeFilter (see README): plain, only what this project calls.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T method_31796(B obj);
}

// Stand-in of Minecraft 1.21.1's ValueFirstEncoder (see README): plain, only what this project calls.
package net.minecraft;

public interface class_9143<O, T> {
    void encode(T value, O buf);
}

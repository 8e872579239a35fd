// Stand-in of Minecraft 1.21.1's PacketEncoder (see README): plain, only what this project calls.
package net.minecraft;

public interface class_9142<O, T> {
    void encode(O buf, T value);
}

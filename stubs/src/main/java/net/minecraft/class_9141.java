// Stand-in of Minecraft 1.21.1's PacketDecoder (see README): plain, only what this project calls.
package net.minecraft;

public interface class_9141<I, T> {
    T decode(I buf);
}

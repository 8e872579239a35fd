// Stand-in of Minecraft 1.21.1's StringVisitable (see README): plain, only what this project calls.
package net.minecraft;

public interface class_5348 {
    String getString();
}

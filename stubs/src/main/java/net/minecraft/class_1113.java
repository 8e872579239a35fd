// Stand-in of Minecraft 1.21.1's SoundInstance (see README): plain, only what this project calls.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();

    float method_4782();
}

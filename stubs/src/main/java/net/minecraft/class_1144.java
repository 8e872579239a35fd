// Stand-in of Minecraft 1.21.1's SoundManager, which keeps the sounds played (see README): plain, only what this project calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** The stand-in's own record of what was played, for the host to report. */
    public final List<class_1113> played = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        played.add(sound);
    }
}

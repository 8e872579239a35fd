// Stand-in of Minecraft 1.21.1's Goal (see README): plain, only what this project calls.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    /** The stand-in's selector runs every goal that can start, so controls are not compared. */
    public void method_6265(EnumSet<class_4134> controls) {
    }

    public enum class_4134 {
        field_18408
    }
}

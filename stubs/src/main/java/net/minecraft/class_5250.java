// Stand-in of Minecraft 1.21.1's MutableText (see README): plain, only what this project calls.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    class_5250(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }
}

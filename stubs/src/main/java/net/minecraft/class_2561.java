// Stand-in of Minecraft 1.21.1's Text (see README): plain, only what this project calls.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    default class_5481 method_30937() {
        String string = getString();
        return () -> string;
    }
}

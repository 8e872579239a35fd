// Stand-in of Minecraft 1.21.1's RenderLayer (see README): plain, only what this project calls.
package net.minecraft;

public class class_1921 {
    private static final class_1921 GUI = new class_1921();

    public static class_1921 method_51784() {
        return GUI;
    }
}

// Stand-in of Minecraft 1.21.1's MinecraftClient (see README): plain, only what this project calls.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;
    private final class_1144 soundManager = new class_1144();

    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Setting a screen here only initializes the new one; Minecraft also removes the old screen
     * first.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1144 method_1483() {
        return soundManager;
    }
}

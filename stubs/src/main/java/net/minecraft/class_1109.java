// Stand-in of Minecraft 1.21.1's PositionedSoundInstance (see README): plain, only what this project calls.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_3414 sound;
    private final float pitch;

    /**
     * Keeps only the sound and pitch; Minecraft's instance also sets volume and category.
     */
    private class_1109(class_3414 sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return method_4758(sound.comp_349(), pitch);
    }

    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return new class_1109(sound, pitch);
    }

    @Override
    public class_2960 method_4775() {
        return sound.method_14833();
    }

    @Override
    public float method_4782() {
        return pitch;
    }
}

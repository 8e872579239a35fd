package com.example;

import java.nio.file.Path;
import net.minecraft.client.main.Main;

/** Starts the game through the example host's own boot code. */
public final class TestGame {
    private TestGame() {
    }

    /** Boots with gameDir as the game directory; returns its custom blueprint folder. */
    public static Path start(Path gameDir) {
        System.setProperty("fabric.gameDir", gameDir.toString());
        Main.boot();
        return gameDir.resolve("config/example/blueprints");
    }

    /** Plays the host actions, then returns what look prints. */
    public static String look(String... actions) {
        for (String action : actions) {
            Main.act(action);
        }
        return Main.look();
    }
}

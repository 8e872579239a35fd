// Stand-in of Minecraft 1.21.1's launcher (see README): the example host. It starts the mod as Fabric Loader
// does, makes a server world and a client, and plays the player's input, one host action a line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1041;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

/**
 * Unlike Minecraft's launcher, it opens no window and parses no options: it runs the mod's
 * entrypoints, builds one world and client, then replays actions from standard input.
 */
public final class Main {
    public static class_3218 world;
    public static class_3222 player;
    public static class_310 client;
    private static boolean modsStarted;
    private static double mouseX;
    private static double mouseY;

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        boot();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            String seen = act(line);
            if (!seen.isEmpty()) {
                System.out.print(seen);
            }
        }
    }

    /** Starts the mod once (main, then client entrypoints), then makes a new world, player and client. */
    public static void boot() {
        // Entrypoints run once per process; later boots only replace the world, player and client.
        if (!modsStarted) {
            JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) instantiate(name.getAsString())).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) instantiate(name.getAsString())).onInitializeClient();
            }
            modsStarted = true;
        }
        world = new class_3218();
        player = new class_3222(world);
        world.method_8649(player);
        ClientPlayNetworking.serverPlayer = player;
        client = new class_310(new class_1041(480, 270));
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687);
        client.field_1724.method_5826(player.method_5667());
        client.field_1724.method_31548().method_5447(0, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("example:command_scepter"))));
    }

    private static JsonObject readModJson() {
        URL url = Main.class.getClassLoader().getResource("fabric.mod.json");
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start entrypoint " + className, e);
        }
    }

    /** Applies one host action; returns what it prints (only look prints). */
    public static String act(String line) {
        String[] words = line.trim().split("\\s+");
        class_437 screen = client.field_1755;
        // A blank line splits to one empty word and falls through to the unknown-action reply.
        switch (words[0].toLowerCase(Locale.ROOT)) {
            case "use" -> client.field_1724.method_5998(class_1268.field_5808).method_7913(client.field_1687, client.field_1724, class_1268.field_5808);
            case "click" -> {
                pointAt(words);
                int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                if (screen != null) {
                    screen.method_25402(mouseX, mouseY, button);
                    screen.method_25406(mouseX, mouseY, button);
                }
            }
            case "drag" -> {
                pointAt(words);
                double dx = Double.parseDouble(words[3]);
                double dy = Double.parseDouble(words[4]);
                int button = words.length > 5 ? Integer.parseInt(words[5]) : 0;
                if (screen != null) {
                    screen.method_25402(mouseX, mouseY, button);
                    screen.method_25403(mouseX + dx, mouseY + dy, button, dx, dy);
                    screen.method_25406(mouseX + dx, mouseY + dy, button);
                }
            }
            case "scroll" -> {
                pointAt(words);
                if (screen != null) {
                    screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[3]));
                }
            }
            case "key" -> {
                if (screen != null) {
                    screen.method_25404(Integer.parseInt(words[1]), 0, 0);
                }
            }
            // Drops the four-letter action word and sends each remaining UTF-16 unit as one typed
            // char, re-reading the open screen before each one.
            case "type" -> line.trim().substring(4).trim().chars().forEach(c -> {
                if (client.field_1755 != null) {
                    client.field_1755.method_25400((char) c, 0);
                }
            });
            case "tick" -> {
                // Defaults to one tick; a zero or negative count runs none.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    if (client.field_1755 != null) {
                        client.field_1755.method_25393();
                    }
                    world.method_18765(() -> true);
                }
            }
            case "give" -> player.method_31548().method_7394(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(words[1])), Integer.parseInt(words[2])));
            case "look" -> {
                return look();
            }
            case "shot" -> {
                try {
                    ImageIO.write(frame().image, "png", new File(words[1]));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            default -> {
                return "unknown action: " + line + "\n";
            }
        }
        return "";
    }

    private static void pointAt(String[] words) {
        mouseX = Double.parseDouble(words[1]);
        mouseY = Double.parseDouble(words[2]);
    }

    private static class_332 frame() {
        class_332 context = new class_332(client);
        // A plain backdrop stands in for the world behind the screen.
        context.method_25294(0, 0, context.image.getWidth(), context.image.getHeight(), 0xFF2B3440);
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0);
        }
        return context;
    }

    /** The open screen's class, each text of a frame drawn now, and the sounds played since the last look. */
    public static String look() {
        StringBuilder seen = new StringBuilder("screen " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName()) + "\n");
        frame().texts.forEach(text -> seen.append("text ").append(text).append('\n'));
        client.method_1483().played.forEach(sound -> seen.append("sound ").append(sound.method_4775()).append(" pitch ").append(sound.method_4782()).append('\n'));
        // Clearing makes each look report only sounds played since the previous one.
        client.method_1483().played.clear();
        return seen.toString();
    }
}

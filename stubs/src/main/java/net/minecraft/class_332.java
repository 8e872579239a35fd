// Stand-in of Minecraft 1.21.1's DrawContext, painting onto a java.awt image and keeping the texts drawn (see README): plain, only what this project calls.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** The stand-in's own record of the frame: the image painted and each text drawn, as the player reads it. */
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers = new class_4597.class_4598(this::paintQuad);

    public class_332(class_310 client) {
        class_1041 window = client.method_22683();
        image = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 8));
    }

    private static Color color(int argb) {
        return new Color(argb, true);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }

    public void method_51452() {
        vertexConsumers.method_22993();
    }

    /**
     * The whole quad is filled with the first vertex's color here, while Minecraft interpolates
     * the vertex colors.
     */
    private void paintQuad(List<double[]> quad) {
        Polygon polygon = new Polygon();
        quad.forEach(v -> polygon.addPoint((int) Math.round(v[0]), (int) Math.round(v[1])));
        graphics.setColor(color((int) quad.get(0)[2]));
        graphics.fillPolygon(polygon);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(color(argb));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int argb) {
        method_25294(x, y, x + width, y + 1, argb);
        method_25294(x, y + height - 1, x + width, y + height, argb);
        method_25294(x, y + 1, x + 1, y + height - 1, argb);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    /**
     * Each call replaces the clip here; Minecraft pushes onto a scissor stack and intersects the
     * new area with the enclosing one.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * The clip is cleared outright here, whereas Minecraft pops one level and restores the
     * enclosing scissor area.
     */
    public void method_44380() {
        graphics.setClip(null);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return drawText(textRenderer, text.getString(), x, y, color);
    }

    public int method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        return drawText(textRenderer, text.text(), x, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public void method_51447(class_327 textRenderer, List<class_5481> lines, int x, int y) {
        int width = lines.stream().mapToInt(line -> textRenderer.method_1727(line.text())).max().orElse(0);
        method_25294(x + 12, y - 12, x + 18 + width, y - 8 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            method_35720(textRenderer, lines.get(i), x + 15, y - 10 + i * 10, 0xFFFFFF);
        }
    }

    private int drawText(class_327 textRenderer, String text, int x, int y, int color) {
        String plain = class_327.plain(text);
        texts.add(plain);
        graphics.setColor(color((color & 0xFF000000) == 0 ? color | 0xFF000000 : color));
        graphics.drawString(plain, x, y + 7);
        return x + textRenderer.method_1727(text);
    }
}

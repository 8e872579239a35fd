// Stand-in of Minecraft 1.21.1's TextRenderer, with fixed-width glyphs of 6 px (see README): plain, only what this project calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    /** Formatting codes (§ and the character after it) take no room on screen. */
    static String plain(String text) {
        return text.replaceAll("§.", "");
    }

    public int method_1727(String text) {
        String plain = plain(text);
        return plain.codePointCount(0, plain.length()) * 6;
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    public String method_27523(String text, int maxWidth) {
        int end = 0;
        while (end < text.length() && method_1727(text.substring(0, text.offsetByCodePoints(end, 1))) <= maxWidth) {
            end = text.offsetByCodePoints(end, 1);
        }
        return text.substring(0, end);
    }

    public List<class_5481> method_1728(class_5348 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && method_1727(joined) > maxWidth) {
                    lines.add(class_2561.method_43470(line).method_30937());
                    joined = word;
                }
                line = joined;
            }
            lines.add(class_2561.method_43470(line).method_30937());
        }
        return lines;
    }
}

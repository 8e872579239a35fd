// Stand-in of Minecraft 1.21.1's TextFieldWidget (see README): plain, only what this project calls.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        this.text = text;
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    private boolean isActive() {
        return field_22764 && method_25370();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace (259) edits, dropping the last code point; Minecraft's field also has a
        // cursor, selection and other editing keys.
        if (!isActive() || keyCode != 259) {
            return false;
        }
        if (!text.isEmpty()) {
            method_1852(text.substring(0, text.offsetByCodePoints(text.length(), -1)));
        }
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!isActive()) {
            return false;
        }
        // Appends with no length cap or character filter, unlike Minecraft.
        method_1852(text + chr);
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_49601(x, y, width, height, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        class_2561 shown = text.isEmpty() && !method_25370() && placeholder != null ? placeholder : class_2561.method_43470(text);
        context.method_27535(textRenderer, shown, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}

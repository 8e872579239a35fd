// Stand-in of Minecraft 1.21.1's DefaultedRegistry; its vanilla hook stands in for the game's own content (see README): plain, only what this project calls.
package net.minecraft;

import java.util.function.Consumer;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;
    private final Consumer<class_2960> vanilla;

    /** vanilla registers the game's entry for a minecraft: id the first time it is asked for. */
    public class_7922(String defaultPath, Consumer<class_2960> vanilla) {
        this.defaultId = class_2960.method_60656(defaultPath);
        this.vanilla = vanilla;
    }

    @Override
    public T method_10223(class_2960 id) {
        if (!method_10250(id) && vanilla != null && id.method_12836().equals("minecraft")) {
            vanilla.accept(id);
        }
        return method_10250(id) ? super.method_10223(id) : super.method_10223(defaultId);
    }

    @Override
    public class_2960 method_10221(T entry) {
        class_2960 id = super.method_10221(entry);
        return id != null ? id : defaultId;
    }
}

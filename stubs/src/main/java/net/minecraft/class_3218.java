// Stand-in of Minecraft 1.21.1's ServerWorld (see README): plain, only what this project calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public class_1297 method_14190(UUID uuid) {
        return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            T cast = filter.method_31796(entity);
            if (cast != null && predicate.test(cast)) {
                found.add(cast);
            }
        }
        return found;
    }

    /**
     * Ticking here only drops removed entities and ticks the rest; shouldKeepTicking and all other
     * world updates are skipped.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        entities.removeIf(class_1297::method_31481);
        new ArrayList<>(entities).forEach(class_1297::method_5773);
    }
}

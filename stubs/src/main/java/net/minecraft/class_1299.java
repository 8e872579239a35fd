// Stand-in of Minecraft 1.21.1's EntityType (see README): plain, only what this project calls.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    private final class_4049<T> factory;

    private class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T method_31796(class_1297 entity) {
        return entity.method_5864() == this ? (T) entity : null;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is dropped here, while Minecraft's builder keeps it for the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        /** The stand-in has no collision, so the size is not kept. */
        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory);
        }
    }
}

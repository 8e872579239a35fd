// Stand-in of Minecraft 1.21.1's CustomPayload (see README): plain, only what this project calls.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    final class class_9154<T extends class_8710> {
        private final class_2960 id;

        public class_9154(class_2960 id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_9154<?> other && other.id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        /**
         * Prints the bare id, not Minecraft's record form Id[id=...].
         */
        @Override
        public String toString() {
            return id.toString();
        }
    }
}

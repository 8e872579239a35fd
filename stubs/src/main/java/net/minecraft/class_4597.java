// Stand-in of Minecraft 1.21.1's VertexConsumerProvider (see README): plain, only what this project calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Collects quads (x, y, argb per vertex) and hands them, four vertices each, to its painter on draw. */
    class class_4598 implements class_4597 {
        private final List<double[]> vertices = new ArrayList<>();
        private final Consumer<List<double[]>> painter;

        public class_4598(Consumer<List<double[]>> painter) {
            this.painter = painter;
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588() {
                @Override
                public class_4588 method_22912(float x, float y, float z) {
                    vertices.add(new double[] {x, y, 0xFFFFFFFF});
                    return this;
                }

                @Override
                public class_4588 method_39415(int argb) {
                    vertices.get(vertices.size() - 1)[2] = argb;
                    return this;
                }
            };
        }

        public void method_22993() {
            for (int i = 0; i + 3 < vertices.size(); i += 4) {
                painter.accept(vertices.subList(i, i + 4));
            }
            vertices.clear();
        }
    }
}

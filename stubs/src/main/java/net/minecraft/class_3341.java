// Stand-in of Minecraft 1.21.1's BlockBox (see README): plain, only what this project calls.
package net.minecraft;

import java.util.Optional;

public class class_3341 {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    public static Optional<class_3341> method_35411(Iterable<class_2338> positions) {
        class_3341 box = null;
        for (class_2338 p : positions) {
            box = box == null ? new class_3341(p.method_10263(), p.method_10264(), p.method_10260(), p.method_10263(), p.method_10264(), p.method_10260())
                    : new class_3341(Math.min(box.minX, p.method_10263()), Math.min(box.minY, p.method_10264()), Math.min(box.minZ, p.method_10260()),
                            Math.max(box.maxX, p.method_10263()), Math.max(box.maxY, p.method_10264()), Math.max(box.maxZ, p.method_10260()));
        }
        return Optional.ofNullable(box);
    }

    public int method_35416() {
        return minY;
    }

    public int method_35419() {
        return maxY;
    }

    public int method_35414() {
        return maxX - minX + 1;
    }

    public int method_14660() {
        return maxY - minY + 1;
    }

    public int method_14663() {
        return maxZ - minZ + 1;
    }
}

// Stand-in of Minecraft 1.21.1's PacketByteBuf, over a plain byte array (see README): plain, only what this project calls.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 20);
    private int readerIndex;

    /**
     * Ints are written as four fixed bytes here, unlike Minecraft's var-int of one to five bytes.
     */
    public class_2540 method_10804(int value) {
        bytes.putInt(value);
        return this;
    }

    public int method_10816() {
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public class_2540 method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        bytes.put(utf8);
        return this;
    }

    public String method_19772() {
        int length = method_10816();
        String value = new String(bytes.array(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }
}

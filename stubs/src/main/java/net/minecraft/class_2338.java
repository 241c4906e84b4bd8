// Stand-in for Minecraft's block position and its packet codec.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /**
     * Minecraft sends one packed long; this writes three ints.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = new class_9139<>(
            (buf, pos) -> buf.data.putInt(pos.x).putInt(pos.y).putInt(pos.z),
            buf -> new class_2338(buf.data.getInt(), buf.data.getInt(), buf.data.getInt()));

    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }

    public class_2338 method_10093(class_2350 d) { return new class_2338(x + d.x, y + d.y, z + d.z); }
}

// Stand-in for Minecraft's basic packet codecs.
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 =
            new class_9139<>((buf, value) -> buf.data.put((byte) (value ? 1 : 0)), buf -> buf.data.get() != 0);
}

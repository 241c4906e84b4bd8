// Stand-in for Minecraft's creative tab keys.
package net.minecraft;

public final class class_7706 {
    public static final class_2960 field_40198 = class_2960.method_60655("minecraft", "redstone_blocks");
}

// Stand-in for Minecraft's vanilla blocks.
package net.minecraft;

public final class class_2246 {
    /**
     * Only air and stone exist here.
     */
    public static final class_2248 AIR = register("air"), field_10085 = register("stone");

    private static class_2248 register(String name) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), new class_2248(new class_4970.class_2251()));
    }
}

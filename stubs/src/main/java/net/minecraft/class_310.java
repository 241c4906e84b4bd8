// Stand-in for Minecraft's client.
package net.minecraft;

public final class class_310 {
    public static final class TextRenderer {}

    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.field_22787 = this;
        // Fixed size here; Minecraft uses the scaled window size.
        screen.field_22789 = 320;
        screen.field_22790 = 240;
        screen.field_22793 = new TextRenderer();
        screen.buttons.clear();
        screen.method_25426();
    }
}

// Stand-in for Minecraft's screen.
package net.minecraft;

import java.util.*;

public class class_437 {
    final class_2561 title;
    protected int field_22789, field_22790;
    protected class_310.TextRenderer field_22793;
    protected class_310 field_22787;
    final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) { this.title = title; }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4185 button : buttons) context.lines.add("[" + button.label + "]");
    }

    public void method_25419() { field_22787.method_1507(null); }

    protected <T extends class_4185> T method_37063(T widget) {
        buttons.add(widget);
        return widget;
    }

    /**
     * Clears recorded lines where Minecraft draws the background; earlier lines vanish.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.lines.clear(); }
}

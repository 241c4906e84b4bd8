// Stand-in for Minecraft's draw context.
package net.minecraft;

import java.util.*;

public class class_332 {
    final List<String> lines = new ArrayList<>();

    public void method_27534(class_310.TextRenderer renderer, class_2561 text, int x, int y, int color) {
        // Records text rather than drawing.
        lines.add(text + String.format(" (#%06X)", color));
    }
}

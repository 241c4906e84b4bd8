// Stand-in for Minecraft's block.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public class class_2248 extends class_4970 {
    private final class_2689<class_2248, class_2680> stateManager;
    class_2680 defaultState;
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        stateManager = new class_2689<>(new class_2680(this, builder.values));
        defaultState = stateManager.method_11664();
    }

    /**
     * Ignores the factory, unlike Minecraft, whose codec builds the block from settings.
     */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> factory) { return new MapCodec<>(); }

    protected MapCodec<? extends class_2248> method_53969() { return method_54094(class_2248::new); }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_2689<class_2248, class_2680> method_9595() { return stateManager; }

    /**
     * Null for a block without an item; Minecraft returns air.
     */
    public class_1792 asItem() { return item; }

    protected boolean method_9506(class_2680 state) { return false; }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
}

// Stand-in for Minecraft's item stack.
package net.minecraft;

import java.util.*;

@SuppressWarnings("unchecked")
public final class ItemStack {
    /**
     * Unlike Minecraft's stack, this one has no count.
     */
    final class_1792 item;
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    ItemStack(class_1792 item) { this.item = item; }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    public <T> T method_57824(class_9334<T> type) { return (T) components.get(type); }

    public <T> T method_57379(class_9334<T> type, T value) { return (T) components.put(type, value); }
}

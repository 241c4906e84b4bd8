// Stand-in for Minecraft's block state.
package net.minecraft;

import java.util.*;

public final class class_2680 {
    final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public boolean method_27852(class_2248 block) { return this.block == block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A fresh state each call; Minecraft's states are shared, so == works there.
        return new class_2680(block, changed);
    }

    @Override
    public String toString() { return class_7923.field_41175.getId(block).toString() + values; }
}

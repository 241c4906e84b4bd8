// Stand-in for Minecraft's registry.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
    final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    public T get(class_2960 id) {
        // Throws here; Minecraft's defaulted registries return their default instead.
        if (!entries.containsKey(id)) throw new IllegalArgumentException("Unknown id: " + id);
        return entries.get(id);
    }

    class_2960 getId(Object value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}

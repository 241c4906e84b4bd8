// Stand-in for Minecraft's compound tag.
package net.minecraft;

import java.util.*;

public class class_2487 {
    /**
     * Holds ints only, unlike Minecraft's compound.
     */
    private final Map<String, Integer> ints = new HashMap<>();

    public void method_10569(String key, int value) { ints.put(key, value); }

    public boolean method_10545(String key) { return ints.containsKey(key); }

    public int method_10550(String key) { return ints.getOrDefault(key, 0); }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.ints.putAll(ints);
        return copy;
    }
}

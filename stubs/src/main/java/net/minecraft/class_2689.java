// Stand-in for Minecraft's state manager and builder.
package net.minecraft;

import java.util.*;

public class class_2689<O, S> {
    private final S defaultState;

    @SuppressWarnings("unchecked")
    class_2689(Object defaultState) { this.defaultState = (S) defaultState; }

    public S method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        final Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // Records first values only; Minecraft builds every value combination.
            for (class_2769<?> property : properties) values.put(property, property.first);
            return this;
        }
    }
}

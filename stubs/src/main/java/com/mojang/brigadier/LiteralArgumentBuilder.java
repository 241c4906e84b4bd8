// Stand-in for Brigadier's literal builder.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class LiteralArgumentBuilder<S> {
    final String literal;
    final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    Predicate<S> requirement = source -> true;
    ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        // A repeated literal replaces the earlier child here; Brigadier merges the two.
        children.put(child.literal, child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }
}

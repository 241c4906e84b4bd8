// Stand-in for Brigadier's command context.
package com.mojang.brigadier;

public record CommandContext<S>(S getSource) {}

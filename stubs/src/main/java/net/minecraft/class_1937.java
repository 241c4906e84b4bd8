// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.*;
import java.util.concurrent.Executor;

public class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks;
    private final boolean client;
    private final Executor server;
    public final List<class_2338> updated = new ArrayList<>();

    public class_1937(Map<class_2338, class_2680> blocks, boolean client, Executor server) {
        this.blocks = blocks;
        this.client = client;
        this.server = server;
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.defaultState); }

    public boolean method_8608() { return client; }

    // Flag 2 has nothing to send, as the client's view shares the blocks.
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        if ((flags & 1) != 0) method_8452(pos, state.block);
        return true;
    }

    public void method_8452(class_2338 pos, class_2248 block) {
        // Minecraft updates each neighbour; here the six positions are only recorded.
        for (class_2350 direction : class_2350.values()) updated.add(pos.method_10093(direction));
    }

    public void method_8455(class_2338 pos, class_2248 block) {}

    public Executor method_8503() { return server; }
}

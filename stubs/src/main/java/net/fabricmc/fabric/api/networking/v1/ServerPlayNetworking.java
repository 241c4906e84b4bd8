// Stand-in for Fabric API's server networking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import net.minecraft.*;

public final class ServerPlayNetworking {
    public static final Map<class_8710.class_9154<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    public record Context(Executor server, class_3222 player) {}

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) {
        // Fabric keeps an existing receiver; this stub replaces it.
        RECEIVERS.put(id, handler);
    }
}

// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

@SuppressWarnings("unchecked")
public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Unregistered payload " + payload.method_56479().id());
        class_9129 buf = new class_9129();
        codec.encode().accept(buf, payload);
        buf.data.flip();
        var handler = (BiConsumer<class_8710, ServerPlayNetworking.Context>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
        // Fabric sends a packet; here the server receiver runs immediately on the calling thread.
        handler.accept(codec.decode().apply(buf), new ServerPlayNetworking.Context(Game.server, Game.player));
    }
}

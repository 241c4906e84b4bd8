/*
 * Wires up a Fabric mod that lets a receiver block be switched on and off from three places: a
 * client-to-server toggle packet, an /iot command, and a small HTTP panel on PORT. The packet
 * handler records the chosen receiver in the shared static fields targetWorld, targetPos and
 * targetState. The command and HTTP paths then act only on that recorded receiver, so they do
 * nothing until a player holding the linker has toggled one. Every path ends in
 * IotReceiverBlock.setPowered on the server thread; HTTP threads only read the shared fields and
 * queue the change there.
 */
package br.com.evdetia;

import com.mojang.brigadier.CommandDispatcher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class EvdeTiaMod implements ModInitializer {
    public static final String MOD_ID = "evdetia";
    public static final int PORT = 8080;
    /**
     * Read once at class load from the evdetia.token system property, falling back to the built-in
     * default; only the /on and /off endpoints check requests against it.
     */
    public static final String TOKEN = System.getProperty("evdetia.token", "1234");

    /**
     * The receiver chosen by the last accepted toggle packet, volatile because HTTP handler
     * threads read these fields while the server thread writes them. Both start null, and nothing
     * in this class resets them, so once set they stay set.
     */
    public static volatile class_2338 targetPos;
    public static volatile class_3218 targetWorld;
    /**
     * Last requested power state, starting false. /iot status and /status report this field rather
     * than reading the block, so they show what was asked for last.
     */
    public static volatile boolean targetState;

    @Override
    public void onInitialize() {
        // The register methods are empty; calling them forces ModBlocks and ModItems to load,
        // which runs their static registrations.
        ModBlocks.register();
        ModItems.register();

        // Registers the toggle payload's codec for the client-to-server direction so the receiver
        // below can decode incoming packets.
        PayloadTypeRegistry.playC2S().register(TogglePayload.ID, TogglePayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(TogglePayload.ID, (payload, context) -> {
            // Queues the work on the server's executor so the world read and block change happen
            // on the server thread.
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_2338 pos = payload.pos();

                // A packet is acted on only if the sender holds the linker in either hand and the
                // named position really holds a receiver; otherwise it is dropped without any
                // reply.
                boolean holdsLinker = player.method_5998(class_1268.field_5808).method_31574(ModItems.IOT_LINKER)
                        || player.method_5998(class_1268.field_5810).method_31574(ModItems.IOT_LINKER);
                if (!holdsLinker || !player.method_37908().method_8320(pos).method_27852(ModBlocks.IOT_RECEIVER)) {
                    return;
                }

                // Makes this receiver the shared target for /iot on/off and the HTTP panel,
                // replacing any earlier one.
                targetWorld = player.method_51469();
                targetPos = pos;
                targetState = payload.powered();

                IotReceiverBlock.setPowered(targetWorld, pos, payload.powered());

                player.method_7353(
                        class_2561.method_43470(payload.powered() ? "Receptor IoT ativado!" : "Receptor IoT desativado!"),
                        true
                );
            });
        });

        // The callback is invoked with each dispatcher the game builds, and registerCommands adds
        // /iot to it.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher);
        });

        // Started during mod initialization, before any player can have chosen a receiver, so
        // early /on and /off requests get the 409 reply.
        startHttpServer();
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Builds /iot with on, off and status subcommands, all behind the single requires check on
        // the command source.
        dispatcher.register(
                class_2170.method_9247("iot")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("on").executes(ctx -> setFromCommand(ctx.getSource(), true)))
                        .then(class_2170.method_9247("off").executes(ctx -> setFromCommand(ctx.getSource(), false)))
                        .then(class_2170.method_9247("status").executes(ctx -> {
                            // Succeeds with 1 even when no receiver has been chosen, in which case
                            // it reports the initial false state.
                            ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("IoT: " + (targetState ? "ligado" : "desligado")),
                                    false
                            );
                            return 1;
                        }))
        );
    }

    /**
     * Returns 0 to mark the command as failed when no receiver is chosen, and 1 after switching
     * the stored receiver.
     */
    private static int setFromCommand(class_2168 source, boolean powered) {
        if (targetPos == null || targetWorld == null) {
            source.method_9213(class_2561.method_43470("Nenhum Receptor IoT foi selecionado pelo Ligador IoT."));
            return 0;
        }

        targetState = powered;
        IotReceiverBlock.setPowered(targetWorld, targetPos, powered);

        source.method_9226(
                () -> class_2561.method_43470(powered ? "Receptor IoT ligado." : "Receptor IoT desligado."),
                false
        );

        return 1;
    }

    /**
     * Reads each volatile field once into a local, so the null check and the setPowered call use
     * the same pair of values. handlePower queues this method onto the server thread.
     */
    public static void applyFromPhone(boolean powered) {
        class_3218 world = targetWorld;
        class_2338 pos = targetPos;

        if (world == null || pos == null) {
            return;
        }

        targetState = powered;
        IotReceiverBlock.setPowered(world, pos, powered);
    }

    // Local HTTP control panel reachable from other devices on the same network
    private static void startHttpServer() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("0.0.0.0", PORT), 0);

            server.createContext("/", EvdeTiaMod::handleRoot);
            server.createContext("/status", EvdeTiaMod::handleStatus);
            server.createContext("/on", exchange -> handlePower(exchange, true));
            server.createContext("/off", exchange -> handlePower(exchange, false));

            // A cached pool runs concurrent requests on separate threads, creating them as needed
            // and reusing idle ones.
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();

            System.out.println("[IoT Redstone] Painel local na porta " + PORT);
        } catch (IOException e) {
            // A failed bind, for example when the port is already in use, is only logged, so the
            // mod still loads without the panel.
            System.err.println("[IoT Redstone] Erro na porta " + PORT + ": " + e.getMessage());
        }
    }

    /**
     * Accepts when the query string contains "token=" followed by TOKEN anywhere in it; a request
     * with no query at all is refused.
     */
    private static boolean authorized(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        return query != null && query.contains("token=" + TOKEN);
    }

    /**
     * Serves the page without a token check. Its script reads token from the page's own URL and
     * forwards it on each button press, then shows the reply text in the #s paragraph. The panel
     * therefore has to be opened with ?token=... in its address for the buttons to work.
     */
    private static void handleRoot(HttpExchange exchange) throws IOException {
        String html =
                "<!doctype html><html lang='pt-BR'>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1'>" +
                "<title>IoT Redstone</title>" +
                "<style>body{font-family:Arial;text-align:center;background:#111;color:#fff;padding:30px}button{font-size:28px;padding:18px 35px;margin:10px;border:0;border-radius:14px}#on{background:#16a34a;color:#fff}#off{background:#dc2626;color:#fff}</style>" +
                "<h1>Receptor IoT</h1>" +
                "<p>Controle pela mesma Wi-Fi</p>" +
                "<button id='on' onclick=\"go('on')\">ATIVAR</button>" +
                "<button id='off' onclick=\"go('off')\">DESATIVAR</button>" +
                "<p id='s'>---</p>" +
                "<script>" +
                "const t=new URLSearchParams(location.search).get('token');" +
                "async function go(x){let r=await fetch('/'+x+'?token='+encodeURIComponent(t));document.getElementById('s').innerText=await r.text()}" +
                "</script></html>";

        send(exchange, 200, "text/html; charset=utf-8", html);
    }

    private static void handleStatus(HttpExchange exchange) throws IOException {
        // Builds the JSON by hand. target says whether a position has been chosen and powered is
        // the last requested state, for example {"target":true,"powered":false}.
        String json = "{\"target\":" + (targetPos != null) + ",\"powered\":" + targetState + "}";
        send(exchange, 200, "application/json; charset=utf-8", json);
    }

    private static void handlePower(HttpExchange exchange, boolean powered) throws IOException {
        // The checks run in order: token first (403), then target (409). Only after both pass is
        // the change queued.
        if (!authorized(exchange)) {
            send(exchange, 403, "text/plain; charset=utf-8", "Token inválido");
            return;
        }

        if (targetPos == null || targetWorld == null) {
            send(exchange, 409, "text/plain; charset=utf-8", "Nenhum receptor foi selecionado pelo Ligador IoT");
            return;
        }

        // Block changes must run on the server thread
        targetWorld.method_8503().execute(() -> applyFromPhone(powered));

        // Sent right after queuing, so a 200 means the change was handed to the server thread, not
        // that the block has already switched.
        send(
                exchange,
                200,
                "text/plain; charset=utf-8",
                powered ? "Receptor IoT ativado" : "Receptor IoT desativado"
        );
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        // The length sent is the UTF-8 byte count, not the character count. For example, "Token
        // inválido" has 14 characters but 15 bytes, because á takes two.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        // The wildcard CORS header lets pages from other origins read these responses.
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(code, bytes.length);

        // Closing the body stream with try-with-resources finishes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The toggle packet body carries a position and the requested state. CODEC encodes them in
     * that order and rebuilds the record through its constructor.
     */
    public record TogglePayload(class_2338 pos, boolean powered) implements class_8710 {
        /**
         * Identifier evdetia:toggle; both the registry call and the receiver in onInitialize look
         * the payload up by this ID.
         */
        public static final class_8710.class_9154<TogglePayload> ID =
                new class_8710.class_9154<>(class_2960.method_60655(MOD_ID, "toggle"));

        public static final class_9139<class_9129, TogglePayload> CODEC =
                class_9139.method_56435(
                        class_2338.field_48404,
                        TogglePayload::pos,
                        class_9135.field_48547,
                        TogglePayload::powered,
                        TogglePayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}

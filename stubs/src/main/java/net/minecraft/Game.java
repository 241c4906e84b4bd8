// Game stand-in for Minecraft and the Fabric loader: loads the mod through fabric.mod.json, runs one single-player
// world on a server thread and reads the player's actions from standard input, printing what the player sees.
package net.minecraft;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.StringJoiner;
import java.util.concurrent.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.*;

public final class Game {
    public static final ExecutorService server = Executors.newSingleThreadExecutor();
    private static final ConcurrentHashMap<class_2338, class_2680> blocks = new ConcurrentHashMap<>();
    public static final class_3218 world = new class_3218(blocks, server);
    private static final class_1937 clientWorld = new class_1937(blocks, true, server);
    public static final class_3222 player = new class_3222(world);
    private static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public static final StringBuffer console = new StringBuffer();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) run(line);
        System.exit(0);
    }

    public static void start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
        // Client entrypoints run here in the same process as the main ones; Fabric runs them only
        // on a client.
        for (var name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
        ItemGroupEvents.TABS.forEach((tab, event) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            event.forEach(handler -> handler.accept(entries));
            StringJoiner ids = new StringJoiner(", ", "[creative tab " + tab + "] ", "");
            entries.forEach(item -> ids.add(String.valueOf(class_7923.field_41178.getId(item))));
            show(ids.toString());
        });
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static String run(String line) throws Exception {
        int from = console.length();
        server.submit(() -> act(line.trim().split(" +"))).get();
        // Unlike Minecraft, client and server work share one thread here; this empty task waits
        // until anything the action queued on it has run.
        server.submit(() -> {}).get();
        return console.substring(from);
    }

    private static void act(String[] word) {
        class_437 screen = class_310.method_1551().field_1755;
        try {
            switch (word[0]) {
                case "place" -> world.method_8652(pos(word, 2), class_7923.field_41175.get(id(word[1])).defaultState, 3);
                case "hold" -> player.mainHand = new ItemStack(class_7923.field_41178.get(id(word[1])));
                case "use" -> {
                    ItemStack stack = player.mainHand;
                    if (word.length == 1) {
                        for (UseItemCallback callback : UseItemCallback.EVENT) {
                            // Fabric fires this callback on both sides; here it fires once, with
                            // the client-side world, on the server thread.
                            if (callback.interact(player, clientWorld, class_1268.field_5808).result() != class_1269.field_5811) break;
                        }
                    } else if (stack.item != null) {
                        stack.item.method_7884(new class_1838(world, pos(word, 1), stack, player));
                    }
                }
                case "click" -> {
                    String label = String.join(" ", word).substring(6);
                    class_4185 button = screen.buttons.stream().filter(b -> b.label.string().equals(label)).findFirst()
                            .orElseThrow(() -> new IllegalArgumentException("No button " + label));
                    button.onPress.accept(button);
                }
                case "look" -> {
                    class_2338 pos = pos(word, 1);
                    class_2680 state = world.method_8320(pos);
                    boolean emits = state.block.method_9506(state);
                    show(state + " power " + (emits ? state.block.method_9603(state, world, pos, class_2350.UP) : 0)
                            + " strong " + (emits ? state.block.method_9524(state, world, pos, class_2350.UP) : 0));
                }
                default -> {
                    if (!word[0].startsWith("/")) throw new IllegalArgumentException("Unknown action " + word[0]);
                    dispatcher.execute(String.join(" ", word).substring(1), new class_2168(player.permissionLevel));
                }
            }
        } catch (RuntimeException e) {
            show("[error] " + e.getMessage());
        }
        class_437 now = class_310.method_1551().field_1755;
        if (now == screen) return;
        if (now == null) {
            show("[screen closed]");
            return;
        }
        show("[screen] " + now.title);
        class_332 context = new class_332();
        now.method_25394(context, 0, 0, 0);
        context.lines.forEach(text -> show("  " + text));
    }

    private static class_2338 pos(String[] word, int at) {
        return new class_2338(Integer.parseInt(word[at]), Integer.parseInt(word[at + 1]), Integer.parseInt(word[at + 2]));
    }

    private static class_2960 id(String id) {
        return class_2960.method_60655(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    static void show(String line) {
        console.append(line).append('\n');
        System.out.println(line);
    }
}

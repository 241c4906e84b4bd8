/*
 * Drives the mod through the Game harness: each test feeds text actions to Game.run and compares
 * the console text it returns. All tests share one world, one player and the static EvdeTiaMod
 * target, so each test uses its own x coordinate and clears targetPos where the result depends on
 * it. look reads a block's state and the power it gives upward.
 */
package br.com.evdetia;

import static org.junit.jupiter.api.Assertions.*;

import br.com.evdetia.client.EvdeTiaClient;
import java.net.URI;
import java.net.http.*;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModTest {
    @BeforeAll
    static void load() throws Exception {
        Game.start();
    }

    @Test
    void loadingRegistersTheBlockAndItemsInTheCreativeTab() {
        // Game.console keeps everything printed since start, so this holds whatever order the
        // tests run in.
        assertTrue(Game.console.toString().contains("[creative tab minecraft:redstone_blocks] evdetia:iot_receiver, evdetia:iot_linker\n"));
    }

    @Test
    void receiverPowersWhenOnAndTellsItsNeighbours() throws Exception {
        class_2338 pos = new class_2338(10, 64, 0);
        Game.run("place evdetia:iot_receiver 10 64 0");
        assertEquals("evdetia:iot_receiver{powered=false} power 0 strong 0\n", look(10));
        IotReceiverBlock.setPowered(Game.world, pos, true);
        assertEquals("evdetia:iot_receiver{powered=true} power 15 strong 15\n", look(10));
        // The block above, at (10,65,0), must be among the positions the world recorded as
        // updated.
        assertTrue(Game.world.updated.contains(pos.method_10093(class_2350.UP)));
        IotReceiverBlock.setPowered(Game.world, pos, false);
        assertTrue(look(10).endsWith("power 0 strong 0\n"));

        // No receiver stands at x 11, so setPowered must leave that air untouched.
        IotReceiverBlock.setPowered(Game.world, new class_2338(11, 64, 0), true);
        assertEquals("minecraft:air{} power 0 strong 0\n", look(11));
    }

    @Test
    void linkerStoresTheReceiverAndPassesOnAnythingElse() throws Exception {
        Game.run("place evdetia:iot_receiver 12 64 0");
        Game.run("hold evdetia:iot_linker");
        // Position 13 64 0 is air, so nothing prints and the held stack stays without field_49628.
        assertEquals("", Game.run("use 13 64 0"));
        var stack = Game.player.method_5998(class_1268.field_5808);
        assertNull(stack.method_57824(class_9334.field_49628));

        assertEquals("[action bar] §aLigador IoT vinculado ao Receptor!\n", Game.run("use 12 64 0"));
        class_2487 tag = stack.method_57824(class_9334.field_49628).method_57461();
        assertEquals("12 64 0", tag.method_10550("X") + " " + tag.method_10550("Y") + " " + tag.method_10550("Z"));
    }

    @Test
    void controlScreenButtonsSwitchTheLinkedReceiver() throws Exception {
        Game.run("place evdetia:iot_receiver 20 64 0");
        Game.run("hold evdetia:iot_linker");
        // Before linking, using the linker in the air prints nothing, so no screen opens.
        assertEquals("", Game.run("use"));
        Game.run("use 20 64 0");
        // The control screen ends with the DESATIVAR button, then the title and the off state with
        // their colours.
        assertTrue(Game.run("use").endsWith("  [DESATIVAR]\n  Receptor IoT (#FFFFFF)\n  Estado atual: DESLIGADO (#FF5555)\n"));
        Game.run("use");

        String pressed = Game.run("click ATIVAR");
        assertTrue(pressed.startsWith("[screen] Controle do Receptor IoT") && pressed.endsWith("[action bar] Receptor IoT ativado!\n"));
        // Pressing a button makes its receiver the shared target that /iot and the HTTP panel act
        // on.
        assertEquals(new class_2338(20, 64, 0), EvdeTiaMod.targetPos);
        assertTrue(look(20).contains("power 15"));
        assertEquals("[screen closed]\n[action bar] Receptor IoT desativado!\n", Game.run("click DESATIVAR"));
        assertTrue(look(20).contains("power 0"));

        // With the receiver held instead of the linker, the toggle request is ignored and power
        // stays 0.
        Game.run("hold evdetia:iot_receiver");
        EvdeTiaClient.sendToggle(new class_2338(20, 64, 0), true);
        assertTrue(look(20).contains("power 0"));
    }

    @Test
    void iotCommandSwitchesAndReportsTheTarget() throws Exception {
        // targetPos is static and shared between tests, so it is cleared to test the no-target
        // case.
        EvdeTiaMod.targetPos = null;
        assertEquals("[error] Nenhum Receptor IoT foi selecionado pelo Ligador IoT.\n", Game.run("/iot on"));
        assertFalse(EvdeTiaMod.targetState);

        choose(30);
        assertEquals("[chat] Receptor IoT ligado.\n", Game.run("/iot on"));
        assertEquals("[chat] IoT: ligado\n", Game.run("/iot status"));
        assertTrue(look(30).contains("power 15"));
        assertEquals("[chat] Receptor IoT desligado.\n", Game.run("/iot off"));
        assertEquals("[chat] IoT: desligado\n", Game.run("/iot status"));
        assertTrue(look(30).contains("power 0"));

        // At level 1, /iot is reported as unknown; the shared player gets level 4 back afterwards.
        Game.player.permissionLevel = 1;
        assertEquals("[error] Unknown command: iot\n", Game.run("/iot status"));
        Game.player.permissionLevel = 4;
    }

    @Test
    void httpPanelSwitchesTheTargetOnlyWithTheToken() throws Exception {
        EvdeTiaMod.targetPos = null;
        String page = get("/").body();
        // The page must not reveal the token.
        assertTrue(page.contains("<h1>Receptor IoT</h1>") && !page.contains("1234"));
        assertTrue(get("/status").body().startsWith("{\"target\":false,"));
        // With no target, the request fails with 409 even though the token is right.
        assertEquals(409, get("/on?token=1234").statusCode());

        choose(40);
        assertEquals(403, get("/on").statusCode());
        assertTrue(look(40).contains("power 0"));
        assertEquals(200, get("/on?token=1234").statusCode());
        assertTrue(look(40).contains("power 15"));
        assertEquals("{\"target\":true,\"powered\":true}", get("/status").body());
        assertEquals(200, get("/off?token=1234").statusCode());
        assertTrue(look(40).contains("power 0"));
    }

    /**
     * Makes the receiver at x the target without the screen by sending an off toggle; look runs
     * only for its Game.run, which waits on the single server thread, so any work the toggle
     * queued there has finished when choose returns.
     */
    private static void choose(int x) throws Exception {
        Game.run("place evdetia:iot_receiver " + x + " 64 0");
        Game.run("hold evdetia:iot_linker");
        EvdeTiaClient.sendToggle(new class_2338(x, 64, 0), false);
        look(x);
    }

    private static String look(int x) throws Exception {
        return Game.run("look " + x + " 64 0");
    }

    private static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:8080" + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}

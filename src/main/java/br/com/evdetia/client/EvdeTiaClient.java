/*
 * Registers a client-side item-use handler that opens a control screen when the player uses the
 * IoT linker and the linker's custom data holds X, Y and Z coordinates. The handler builds a block
 * position from those coordinates and reads the receiver's POWERED property once to seed the
 * screen. The screen's two buttons pass the position and the wanted state to sendToggle, which
 * sends a TogglePayload, and then close back to the screen that was open before.
 */
package br.com.evdetia.client;

import br.com.evdetia.IotReceiverBlock;
import br.com.evdetia.EvdeTiaMod;
import br.com.evdetia.ModBlocks;
import br.com.evdetia.ModItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_9334;

public class EvdeTiaClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // The world check comes first, so a world failing method_8608 gets the stack back
            // unchanged and no screen opens.
            if (!world.method_8608()) return class_1271.method_22430(player.method_5998(hand));

            var stack = player.method_5998(hand);
            if (!stack.method_31574(ModItems.IOT_LINKER)) return class_1271.method_22430(stack);

            var customData = stack.method_57824(class_9334.field_49628);
            // A linker without custom data carries no coordinates, so nothing happens.
            if (customData == null) return class_1271.method_22430(stack);

            var tag = customData.method_57461();

            // All three keys must exist; a tag holding only some of them falls through to the
            // plain return at the end.
            if (tag.method_10545("X") && tag.method_10545("Y") && tag.method_10545("Z")) {
                class_2338 receiverPos = new class_2338(tag.method_10550("X"), tag.method_10550("Y"), tag.method_10550("Z"));

                // Stays false when the block at the position is not a receiver, so the screen
                // still opens and shows the off status.
                boolean currentState = false;
                if (world.method_8320(receiverPos).method_27852(ModBlocks.IOT_RECEIVER)) {
                    currentState = world.method_8320(receiverPos).method_11654(IotReceiverBlock.POWERED);
                }

                // The currently open screen is kept as the parent, and method_25419 reopens it on
                // close.
                class_310.method_1551().method_1507(
                        new IotControlScreen(class_310.method_1551().field_1755, receiverPos, currentState)
                );
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22430(stack);
        });
    }

    public static void sendToggle(class_2338 pos, boolean state) {
        ClientPlayNetworking.send(new EvdeTiaMod.TogglePayload(pos, state));
    }

    // --- TELA CUSTOMIZADA ---
    public static class IotControlScreen extends class_437 {
        private final class_437 parent;
        private final class_2338 pos;
        /**
         * A snapshot taken when the screen opens; the status text never refreshes while the screen
         * is shown.
         */
        private final boolean initialState;

        protected IotControlScreen(class_437 parent, class_2338 pos, boolean initialState) {
            super(class_2561.method_43470("Controle do Receptor IoT"));
            this.parent = parent;
            this.pos = pos;
            this.initialState = initialState;
        }

        @Override
        protected void method_25426() {
            // Each button is 100 wide with a 10-pixel gap, so the pair is centred: with a width of
            // 400, they span 95–195 and 205–305.
            int centerX = this.field_22789 / 2;
            this.method_37063(class_4185.method_46430(class_2561.method_43470("ATIVAR"), (button) -> {
                sendToggle(pos, true);
                // Closes right after sending, so the stale status is not left on screen.
                this.method_25419();
            }).method_46434(centerX - 105, this.field_22790 / 2 - 10, 100, 25).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("DESATIVAR"), (button) -> {
                sendToggle(pos, false);
                this.method_25419();
            }).method_46434(centerX + 5, this.field_22790 / 2 - 10, 100, 25).method_46431());
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // Each draw call lands over the previous one, and super draws the background, so it runs first.
            super.method_25394(context, mouseX, mouseY, delta);
            context.method_27534(this.field_22793, class_2561.method_43470("Receptor IoT"), this.field_22789 / 2, this.field_22790 / 2 - 50, 0xFFFFFF);
            String statusText = initialState ? "Estado atual: LIGADO" : "Estado atual: DESLIGADO";
            // Green for on and red for off, matching the snapshot's text.
            int statusColor = initialState ? 0x55FF55 : 0xFF5555;
            context.method_27534(this.field_22793, class_2561.method_43470(statusText), this.field_22789 / 2, this.field_22790 / 2 - 30, statusColor);
        }

        @Override
        public void method_25419() {
            this.field_22787.method_1507(parent);
        }
    }
}

/*
 * Handles using the linker on a block. It ignores every block except the receiver. On a receiver,
 * it builds a compound with the block's X, Y and Z coordinates, stores it as the stack's custom
 * data, and messages the player.
 */
package br.com.evdetia;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class IotLinkerItem extends class_1792 {
    public IotLinkerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();

        class_2680 state = world.method_8320(pos);

        // Any other block ends the use early, leaving the stack untouched.
        if (!state.method_27852(ModBlocks.IOT_RECEIVER)) {
            return class_1269.field_5811;
        }

        // The write and message happen only when this world check passes, but both branches return
        // the same result.
        if (!world.method_8608()) {
            // Store the receiver position in the stack's custom data
            class_2487 nbt = new class_2487();
            // A fresh compound is built on every use, so the stored coordinates always describe
            // the most recently linked receiver.
            nbt.method_10569("X", pos.method_10263());
            nbt.method_10569("Y", pos.method_10264());
            nbt.method_10569("Z", pos.method_10260());

            context.method_8041().method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            context.method_8036().method_7353(
                    class_2561.method_43470("§aLigador IoT vinculado ao Receptor!"),
                    true
            );
        }

        return class_1269.field_5812;
    }
}

/*
 * Defines the receiver as a block with one boolean POWERED property, outputting signal strength 15
 * when set and 0 when not. setPowered is the shared entry point for the packet, command and HTTP
 * paths. It changes the block only if the position still holds a receiver and the value actually
 * differs, then pushes updates outward so nearby blocks recompute.
 */
package br.com.evdetia;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

public class IotReceiverBlock extends class_2248 {
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final MapCodec<IotReceiverBlock> CODEC = method_54094(IotReceiverBlock::new);

    public IotReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is unpowered, so a freshly placed receiver outputs 0.
        method_9590(method_9595().method_11664().method_11657(POWERED, false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Both strength methods read the same property and ignore the direction, so every side
        // gets 15 when the block is on.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) ? 15 : 0;
    }

    public static void setPowered(class_1937 world, class_2338 pos, boolean powered) {
        // Does nothing if the block at pos has been broken or replaced since it was chosen,
        // because the stored target is just a position.
        if (!world.method_8320(pos).method_27852(ModBlocks.IOT_RECEIVER)) {
            return;
        }

        class_2680 oldState = world.method_8320(pos);

        // Skipping unchanged states avoids repeat updates; for example, running /iot on twice
        // updates neighbours only once.
        if (oldState.method_11654(POWERED) == powered) {
            return;
        }

        // Flag 3: notify neighbours and send the change to clients
        world.method_8652(pos, oldState.method_11657(POWERED, powered), 3);
        world.method_8452(pos, ModBlocks.IOT_RECEIVER);

        for (class_2350 direction : class_2350.values()) {
            // Repeats the neighbour update for each of the six adjacent positions, so blocks two
            // steps away also recompute.
            world.method_8452(pos.method_10093(direction), ModBlocks.IOT_RECEIVER);
        }

        world.method_8455(pos, ModBlocks.IOT_RECEIVER);
    }
}

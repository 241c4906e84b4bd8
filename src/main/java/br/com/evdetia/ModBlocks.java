/*
 * Registers the receiver block and a matching block item, both under evdetia:iot_receiver, and
 * adds the block to a creative item group. All of this runs in the class initializer, triggered by
 * the empty register() call.
 */
package br.com.evdetia;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModBlocks {
    private ModBlocks() {}

    /**
     * Copies the settings of an existing block, then overrides one value with 3.0f.
     */
    public static final class_2248 IOT_RECEIVER = class_2378.method_10230(
            class_7923.field_41175,
            class_2960.method_60655(EvdeTiaMod.MOD_ID, "iot_receiver"),
            new IotReceiverBlock(
                    class_4970.class_2251.method_9630(class_2246.field_10085)
                            .method_9632(3.0f)
            )
    );

    static {
        // The item refers to IOT_RECEIVER, which is already set here because static initializers
        // run in textual order.
        class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655(EvdeTiaMod.MOD_ID, "iot_receiver"),
                new class_1747(IOT_RECEIVER, new class_1792.class_1793())
        );

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register((FabricItemGroupEntries entries) -> {
            entries.method_45421(IOT_RECEIVER);
        });
    }

    /**
     * Empty; calling it only forces the class to load so the registrations above run, at most
     * once.
     */
    public static void register() {}
}

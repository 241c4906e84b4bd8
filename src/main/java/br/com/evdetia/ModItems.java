/*
 * Registers the linker as evdetia:iot_linker, with one settings value set to 1, and lists it in
 * the same item group as the receiver. The registration runs when the class loads.
 */
package br.com.evdetia;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    private ModItems() {}

    public static final class_1792 IOT_LINKER = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(EvdeTiaMod.MOD_ID, "iot_linker"),
            new IotLinkerItem(new class_1792.class_1793().method_7889(1))
    );

    static {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register((FabricItemGroupEntries entries) -> {
            entries.method_45421(IOT_LINKER);
        });
    }

    /**
     * Empty; calling it only forces class loading.
     */
    public static void register() {}
}

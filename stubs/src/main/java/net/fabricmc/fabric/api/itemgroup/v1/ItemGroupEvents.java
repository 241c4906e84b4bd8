// Stand-in for Fabric API's creative tab events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;

public final class ItemGroupEvents {
    /**
     * Fabric exposes no such map of per-tab events.
     */
    public static final Map<class_2960, Event<Consumer<FabricItemGroupEntries>>> TABS = new LinkedHashMap<>();

    public static Event<Consumer<FabricItemGroupEntries>> modifyEntriesEvent(class_2960 tab) { return TABS.computeIfAbsent(tab, key -> new Event<>()); }
}

// Stand-in for Fabric API's use-item callback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseItemCallback {
    /**
     * A plain handler list, no invoker.
     */
    Event<UseItemCallback> EVENT = new Event<>();

    class_1271<ItemStack> interact(class_3222 player, class_1937 world, class_1268 hand);
}

// Stand-in for Fabric API's creative tab entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.*;

public class FabricItemGroupEntries extends java.util.ArrayList<class_1792> {
    public void method_45421(Object item) { add(item instanceof class_2248 block ? block.asItem() : (class_1792) item); }
}

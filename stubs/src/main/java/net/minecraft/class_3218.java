// Stand-in for Minecraft's server world.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.Executor;

public class class_3218 extends class_1937 {
    class_3218(Map<class_2338, class_2680> blocks, Executor server) { super(blocks, false, server); }
}

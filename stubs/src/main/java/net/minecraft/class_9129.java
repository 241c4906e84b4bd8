// Stand-in for Minecraft's packet buffer.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    public final ByteBuffer data = ByteBuffer.allocate(256);
}

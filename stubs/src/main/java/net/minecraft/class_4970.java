// Stand-in for Minecraft's abstract block and its settings, which hold nothing: no block here is mined.
package net.minecraft;

public abstract class class_4970 {
    public static class class_2251 {
        public static class_2251 method_9630(class_4970 block) { return new class_2251(); }

        public class_2251 method_9632(float strength) { return this; }
    }
}

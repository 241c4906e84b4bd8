// Stand-in for Minecraft's use-on-block context.
package net.minecraft;

public record class_1838(class_1937 method_8045, class_2338 method_8037, ItemStack method_8041, class_3222 method_8036) {}

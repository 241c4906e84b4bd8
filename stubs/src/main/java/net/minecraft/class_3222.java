// Stand-in for Minecraft's server player.
package net.minecraft;

public class class_3222 {
    private final class_3218 world;
    ItemStack mainHand = new ItemStack(null);
    public int permissionLevel = 4;

    class_3222(class_3218 world) { this.world = world; }

    /**
     * Off hand yields fresh empty stacks, never a held one.
     */
    public ItemStack method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : new ItemStack(null); }

    public void method_7353(class_2561 text, boolean overlay) { Game.show((overlay ? "[action bar] " : "[chat] ") + text); }

    public class_1937 method_37908() { return world; }

    public class_3218 method_51469() { return world; }
}

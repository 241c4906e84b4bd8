// Stand-in for Minecraft's command source.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(int level) {
    public boolean method_9259(int required) { return level >= required; }

    /**
     * Broadcasting to operators is skipped here.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { Game.show("[chat] " + feedback.get()); }

    public void method_9213(class_2561 error) { Game.show("[error] " + error); }
}

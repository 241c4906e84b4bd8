// Stand-in for Fabric API's event.
package net.fabricmc.fabric.api.event;

public final class Event<T> extends java.util.ArrayList<T> {
    public void register(T handler) { add(handler); }
}

package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric API's WorldRenderEvents. */
public final class WorldRenderEvents {
    /**
     * Only this event exists here; Fabric API declares more.
     */
    public static final Event<EndMain> END_MAIN = new Event<>(listeners -> context ->
            listeners.forEach(listener -> listener.endMain(context)));

    public interface EndMain {
        void endMain(WorldRenderContext context);
    }
}

package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

/** Stand-in for Minecraft's MinecraftClient (class_310): the client's state, its ticks and its frames. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public final class_761 field_1769 = new class_761();
    public final class_757 field_1773 = new class_757();
    /** The server side of this client's connection. */
    public class_3244 connection;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the world pass, then the HUD; returns what the HUD drew. */
    public class_332 render() {
        field_1769.field_20951.method_23000().buffers.clear();
        WorldRenderEvents.END_MAIN.invoker().endMain(new Context(field_1769, field_1773));
        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, new class_9779() { });
        return drawContext;
    }

    private record Context(class_761 worldRenderer, class_757 gameRenderer) implements WorldRenderContext {
    }
}

/*
 * Registers the backtick key binding and hands it to Client, then hooks three recurring events.
 * Each HUD render draws the overlay and reads input through HudRenderer. Each end of client tick
 * sends the enabled flag and mode to the server when either has changed, then refreshes the
 * highlights. Each world render after the translucent pass draws those highlights through
 * Renderer.
 */
package com.calravo.burst.client;

import com.calravo.burst.Core;
import com.calravo.burst.network.NetworkHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

public class BurstClient implements ClientModInitializer {
    private static class_304 backtickKey;
    /**
     * These hold the values last sent to the server. Because they start at false and SAME_BLOCK,
     * no packet goes out on the first tick if Client already reports exactly that state.
     */
    private static boolean lastEnabledState = false;
    private static Core.VeinMode lastMode = Core.VeinMode.SAME_BLOCK;

    @Override
    public void onInitializeClient() {
        backtickKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.burst.backtick",
                GLFW.GLFW_KEY_GRAVE_ACCENT,
                "category.burst"));

        Client.setBacktickKeyMapping(backtickKey);
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Building a new HudRenderer every frame works because all of its input and timing
            // state is static.
            HudRenderer renderer = new HudRenderer();
            renderer.render(drawContext, tickDelta);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null)
                return;

            boolean currentEnabled = Client.isEnabled();
            Core.VeinMode currentMode = Client.getCurrentModeRaw();

            // Only notify the server when the state actually changed
            if (currentEnabled != lastEnabledState || currentMode != lastMode) {
                NetworkHandler.sendVeinStateToServer(currentEnabled, currentMode);
                lastEnabledState = currentEnabled;
                lastMode = currentMode;
            }

            Client.updateHighlights();
        });

        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            Renderer.renderHighlights(context.matrixStack(), context.consumers(), context.camera().method_19326());
        });
    }
}

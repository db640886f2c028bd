/*
 * Sets up the client side by registering a key binding on the grave accent key and passing it to
 * Client so its state can be polled. It also registers a HUD callback that builds a new
 * HudRenderer each frame, an end-of-tick handler, and a world-render hook that draws the
 * highlighted blocks. The HUD callback's key handling sets Client's enabled flag and mode. Each
 * tick reads those, sends them to the server only when one differs from the last values sent, then
 * refreshes the highlight set that the render hook draws.
 */
package com.calravo.burst.client;

import com.calravo.burst.Core;
import com.calravo.burst.network.NetworkHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_4587;
import org.lwjgl.glfw.GLFW;

public class BurstClient implements ClientModInitializer {
	public static final class_304.class_11900 BURST_CATEGORY = class_304.class_11900.method_74698(
			class_2960.method_60655("burst", "controls"));
	private static class_304 backtickKey;
	
	// Track state changes to reduce network traffic
	private static boolean lastEnabledState = false;
	/**
	 * Both start equal to Client's initial enabled flag and mode, so nothing is sent until one of
	 * them changes.
	 */
	private static Core.VeinMode lastMode = Core.VeinMode.SAME_BLOCK;
	
	@Override
	public void onInitializeClient() {
		backtickKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.burst.backtick",
				GLFW.GLFW_KEY_GRAVE_ACCENT, BURST_CATEGORY
		));
		
		// Set the key mapping for direct key state checking
		Client.setBacktickKeyMapping(backtickKey);
		
		// Register HUD rendering
		HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
			new HudRenderer().render(drawContext, tickDelta);
		});
		
		// Register client-side tick events for highlight updates
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// With no player, the tick neither sends state nor refreshes highlights, and the
			// last-sent values stay as they were.
			if (client.field_1724 == null) return;
			
			// Check for state changes and send network messages
			boolean currentEnabled = Client.isEnabled();
			// The raw mode is used so a mode change is reported even while disabled;
			// getCurrentMode would report DISABLED instead.
			Core.VeinMode currentMode = Client.getCurrentModeRaw();
			
			if (currentEnabled != lastEnabledState || currentMode != lastMode) {
				NetworkHandler.sendVeinStateToServer(currentEnabled, currentMode);
				// The last-sent values are updated only after the send, so the next tick compares
				// against what the server was told.
				lastEnabledState = currentEnabled;
				lastMode = currentMode;
			}
			
			Client.updateHighlights();
		});
		
		// Register world render events for block highlights
		WorldRenderEvents.END_MAIN.register(context -> {
			class_4587 matrices = new class_4587();
			// A fresh matrix stack is built each frame; renderHighlights applies the
			// camera-relative translation itself.
			Renderer.renderHighlights(matrices, context.worldRenderer().field_20951.method_23000(), context.gameRenderer().method_19418().method_19326());
		});
	}
}

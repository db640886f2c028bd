/*
 * Holds the client's vein mining state in static fields: the enabled flag, the selected mode, the
 * highlighted positions and the pending scroll amount. HudRenderer drives the flag and mode
 * through setEnabledState, cycleMode and cycleModeBackward. The tick handler calls
 * updateHighlights, and the world renderer reads a copy of the set. isBacktickKeyDown returns
 * false until setBacktickKeyMapping has been called.
 */
package com.calravo.burst.client;

import com.calravo.burst.Core;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class Client {
	private static Core.VeinMode currentMode = Core.VeinMode.SAME_BLOCK;
	private static boolean isEnabled = false;
	private static Set<class_2338> highlightedBlocks = new HashSet<>();
	private static long lastUpdate = 0;
	private static Object backtickKeyMapping = null; // KeyBinding object
	
	/**
	 * DISABLED is not in the cycle. A current mode missing from this array is treated as index 0
	 * by both cycling methods.
	 */
	private static final Core.VeinMode[] CYCLE_MODES = {
			Core.VeinMode.SAME_BLOCK,
			Core.VeinMode.ORES_ONLY,
			Core.VeinMode.TOOL_EFFECTIVE,
			Core.VeinMode.TUNNEL,
			Core.VeinMode.STAIRCASE
	};
	
	public static void setBacktickKeyMapping(Object keyMapping) {
		backtickKeyMapping = keyMapping;
	}
	
	public static boolean isBacktickKeyDown() {
		if (backtickKeyMapping == null) return false;
		
		try {
			// Use reflection to call isPressed() (method_1434 under the game's intermediary names)
			Method isDownMethod = backtickKeyMapping.getClass().getMethod("method_1434");
			// Any exception, such as the method not being found, makes the key read as not held.
			return (Boolean) isDownMethod.invoke(backtickKeyMapping);
		} catch (Exception e) {
			return false;
		}
	}
	
	public static void cycleMode() {
		int currentIndex = 0;
		for (int i = 0; i < CYCLE_MODES.length; i++) {
			if (CYCLE_MODES[i] == currentMode) {
				currentIndex = i;
				break;
			}
		}
		
		// From STAIRCASE at index 4, (4 + 1) % 5 = 0 wraps to SAME_BLOCK.
		currentMode = CYCLE_MODES[(currentIndex + 1) % CYCLE_MODES.length];
	}
	
	public static void cycleModeBackward() {
		int currentIndex = 0;
		for (int i = 0; i < CYCLE_MODES.length; i++) {
			if (CYCLE_MODES[i] == currentMode) {
				currentIndex = i;
				break;
			}
		}
		
		currentIndex = (currentIndex - 1);
		if (currentIndex < 0) {
			// From SAME_BLOCK at index 0, the index becomes -1 and wraps to 4, STAIRCASE.
			currentIndex = CYCLE_MODES.length - 1;
		}
		
		currentMode = CYCLE_MODES[currentIndex];
	}
	
	public static void setEnabledState(boolean enabled) {
		isEnabled = enabled;
		if (!enabled) {
			highlightedBlocks.clear(); // Clear highlights when disabled
		}
	}
	
	public static boolean isEnabled() {
		return isEnabled;
	}
	
	public static Core.VeinMode getCurrentMode() {
		// The selected mode is kept while disabled and returns when enabled again.
		return isEnabled ? currentMode : Core.VeinMode.DISABLED;
	}
	
	public static void updateHighlights() {
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 == null || mc.field_1687 == null || !isEnabled()) {
			highlightedBlocks.clear(); // Clear highlights when not active
			return;
		}
		
		// Only update highlights every 100ms to avoid performance issues
		long currentTime = System.currentTimeMillis();
		// lastUpdate starts at 0, so the first active call always proceeds. The inactive path
		// above clears the set without touching the timer.
		if (currentTime - lastUpdate < 100) {
			return;
		}
		lastUpdate = currentTime;
		
		// Clearing before the hit check leaves the set empty when the crosshair is not on a block.
		highlightedBlocks.clear(); // Clear old highlights first
		
		class_239 hitResult = mc.field_1765;
		if (hitResult != null && hitResult.method_17783() == class_239.class_240.field_1332) {
			class_3965 blockHit = (class_3965) hitResult;
			class_2338 targetPos = blockHit.method_17777();
			
			highlightedBlocks = Core.findVeinBlocks(mc.field_1687, targetPos, mc.field_1724, currentMode);
		}
	}
	
	public static Set<class_2338> getHighlightedBlocks() {
		// A copy is returned, so callers iterating it are unaffected when the set is later cleared
		// or replaced.
		return new HashSet<>(highlightedBlocks);
	}
	
	public static boolean shouldVeinMine() {
		// Also requires the key that HudRenderer reads as shift to be held.
		return isEnabled() && currentMode != Core.VeinMode.DISABLED && class_310.method_1551().field_1690.field_1832.method_1434();
	}
	
	public static Core.VeinMode getCurrentModeRaw() {
		return currentMode;
	}
	
	public static boolean shouldShowHUD() {
		// HUD shows when backtick is pressed
		return isEnabled;
	}
	
	// Scroll event handling
	private static double pendingScrollDelta = 0.0;
	
	public static void addScrollDelta(double delta) {
		// Deltas add up until consumeScrollDelta returns the total and resets it to zero.
		pendingScrollDelta += delta;
	}
	
	public static double consumeScrollDelta() {
		double delta = pendingScrollDelta;
		pendingScrollDelta = 0.0;
		return delta;
	}
}

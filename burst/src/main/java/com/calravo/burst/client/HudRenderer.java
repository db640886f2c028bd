package com.calravo.burst.client;

import com.calravo.burst.Core;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Runs every HUD frame. Besides drawing, it drives Client's enabled state and mode cycling from
 * key state.
 */
public class HudRenderer {
	private static final int HUD_X = 10;
	private static final int HUD_Y = 10;
	private static final int BACKGROUND_PADDING = 8;
	private static final int BACKGROUND_COLOR = 0xE0000000;
	private static final int SELECTED_BACKGROUND_COLOR = 0x80404040;
	
	private static final int ACTIVE_COLOR = 0xFF00FF88; // Green
	private static final int INACTIVE_COLOR = 0xFF888888; // Gray
	private static final int SELECTED_COLOR = 0xFFFFFFFF; // White for selected item
	private static final int UNSELECTED_COLOR = 0xFFAAAAAA; // Light gray for unselected
	
	private static final float FONT_SCALE = 0.8f; // Make all text slightly smaller
	
	private static boolean backtickWasPressed = false;
	private static boolean shiftWasPressed = false;
	private static boolean hasUsedShiftForCycling = false; // Track if shift was used for mode switching
	private static boolean showModeList = false;
	private static long modeListShowTime = 0;
	private static final long MODE_LIST_DISPLAY_TIME = 2000; // Show mode list for 2 seconds
	private static double lastScrollTime = 0;
	private static final double SCROLL_COOLDOWN = 100; // 100ms cooldown between scroll events
	
	/**
	 * Must match Client.CYCLE_MODES in content and order. The list is drawn from this copy, but
	 * cycling follows Client's.
	 */
	private static final Core.VeinMode[] CYCLE_MODES = {
			Core.VeinMode.SAME_BLOCK,
			Core.VeinMode.ORES_ONLY,
			Core.VeinMode.TOOL_EFFECTIVE,
			Core.VeinMode.TUNNEL,
			Core.VeinMode.STAIRCASE
	};
	
	public void render(class_332 guiGraphics, class_9779 tickDelta) {
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 == null) return;
		
		// Handle both mode switching and cycling in one method
		handleModeSwitch(mc);
		
		// A hidden HUD (F1) draws nothing, but key state and the enabled flag are still updated above
		if (mc.field_1690.field_1842) return;
		
		// Only show HUD when backtick is pressed
		if (!Client.shouldShowHUD()) return;
		
		long currentTime = System.currentTimeMillis();
		// A list shown at t=1000ms stays up until t=3000ms.
		boolean shouldShowList = showModeList && (currentTime - modeListShowTime) < MODE_LIST_DISPLAY_TIME;
		
		if (shouldShowList) {
			renderModeList(guiGraphics, mc);
		} else {
			renderCompactHUD(guiGraphics, mc);
			// Hide mode list after displaying
			if (showModeList && (currentTime - modeListShowTime) >= MODE_LIST_DISPLAY_TIME) {
				// The flag is only cleared on a frame that draws the compact HUD after the
				// timeout.
				showModeList = false;
			}
		}
	}
	
	private void renderCompactHUD(class_332 guiGraphics, class_310 mc) {
		Core.VeinMode currentMode = Client.getCurrentModeRaw();
		
		// Row 1: Just "BURST" 
		String statusText = "BURST";
		// Row 2: Current mode
		String modeText = currentMode.getDisplayName();
		
		class_327 font = mc.field_1772;
		
		// Calculate scaled dimensions
		guiGraphics.method_51448().pushMatrix();
		guiGraphics.method_51448().scale(FONT_SCALE, FONT_SCALE);
		
		// Text position in scaled coordinates
		int scaledX = (int)(HUD_X / FONT_SCALE);
		// Divides by the scale so the scaled text lands near HUD_X/HUD_Y on screen: 10/0.8 = 12.5,
		// truncated to 12, drawn at 9.6.
		int scaledY = (int)(HUD_Y / FONT_SCALE);
		
		// Calculate text dimensions (unscaled for measurement)
		int statusWidth = font.method_1727(statusText);
		int modeWidth = font.method_1727(modeText);
		int maxWidth = Math.max(statusWidth, modeWidth);
		int lineHeight = font.field_2000;
		int totalHeight = (lineHeight * 2) + 2; // 2 rows + 2px spacing
		
		// Calculate background dimensions (scaled)
		int backgroundWidth = (int)((maxWidth + BACKGROUND_PADDING * 2) * FONT_SCALE);
		// Sizes are measured in unscaled font units, then multiplied into screen pixels. Width 50
		// gives (50+16)*0.8 = 52.8, so 52.
		int backgroundHeight = (int)((totalHeight + BACKGROUND_PADDING * 2) * FONT_SCALE);
		
		// The background is drawn in unscaled screen coordinates, so the scale is popped first.
		guiGraphics.method_51448().popMatrix();
		
		// Draw background (unscaled coordinates)
		guiGraphics.method_25294(HUD_X - BACKGROUND_PADDING, HUD_Y - BACKGROUND_PADDING,
						HUD_X + backgroundWidth - BACKGROUND_PADDING, HUD_Y + backgroundHeight - BACKGROUND_PADDING, BACKGROUND_COLOR);
		
		// Draw text (scaled)
		guiGraphics.method_51448().pushMatrix();
		guiGraphics.method_51448().scale(FONT_SCALE, FONT_SCALE);
		
		// Draw BURST in accent color
		guiGraphics.method_51439(font, class_2561.method_43470(statusText), scaledX, scaledY, ACTIVE_COLOR, false);
		
		// Draw mode in white
		guiGraphics.method_51439(font, class_2561.method_43470(modeText), scaledX, scaledY + lineHeight + 2, SELECTED_COLOR, false);
		
		guiGraphics.method_51448().popMatrix();
	}
	
	private void renderModeList(class_332 guiGraphics, class_310 mc) {
		Core.VeinMode currentMode = Client.getCurrentModeRaw();
		class_327 font = mc.field_1772;
		
		// Calculate scaled dimensions
		guiGraphics.method_51448().pushMatrix();
		guiGraphics.method_51448().scale(FONT_SCALE, FONT_SCALE);
		
		// Text position in scaled coordinates
		int scaledX = (int)(HUD_X / FONT_SCALE);
		int scaledY = (int)(HUD_Y / FONT_SCALE);
		
		int lineHeight = font.field_2000;
		// One header row plus one row per mode.
		int totalLines = 1 + CYCLE_MODES.length; // Title + all modes
		
		// Calculate maximum text width for background (unscaled for measurement)
		String headerText = "BURST - Mode Selection";
		int headerWidth = font.method_1727(headerText);
		int maxWidth = headerWidth;
		
		for (Core.VeinMode cycleMode : CYCLE_MODES) {
			int modeWidth = font.method_1727("• " + cycleMode.getDisplayName());
			maxWidth = Math.max(maxWidth, modeWidth);
		}
		
		int totalHeight = (lineHeight * totalLines) + 4; // Add some spacing
		int backgroundWidth = (int)((maxWidth + BACKGROUND_PADDING * 2) * FONT_SCALE);
		int backgroundHeight = (int)((totalHeight + BACKGROUND_PADDING * 2) * FONT_SCALE);
		
		guiGraphics.method_51448().popMatrix();
		
		// Draw background (unscaled coordinates)
		guiGraphics.method_25294(HUD_X - BACKGROUND_PADDING, HUD_Y - BACKGROUND_PADDING,
						HUD_X + backgroundWidth - BACKGROUND_PADDING, HUD_Y + backgroundHeight - BACKGROUND_PADDING, BACKGROUND_COLOR);
		
		// Draw text (scaled)
		guiGraphics.method_51448().pushMatrix();
		guiGraphics.method_51448().scale(FONT_SCALE, FONT_SCALE);
		
		// Draw header
		guiGraphics.method_51439(font, class_2561.method_43470(headerText), scaledX, scaledY, ACTIVE_COLOR, false);
		
		// Draw mode list
		int yOffset = scaledY + lineHeight + 4; // Space after header
		for (int i = 0; i < CYCLE_MODES.length; i++) {
			Core.VeinMode cycleMode = CYCLE_MODES[i];
			boolean isSelected = cycleMode == currentMode;
			
			String modeText = (isSelected ? "► " : "• ") + cycleMode.getDisplayName();
			int color = isSelected ? SELECTED_COLOR : UNSELECTED_COLOR;
			
			// Draw selection highlight (unscaled coordinates)
			if (isSelected) {
				// The highlight is drawn unscaled, then the scale is pushed again. Each pop here
				// must stay paired with a push, so the final pop still matches.
				guiGraphics.method_51448().popMatrix(); // Pop scaling for background
				int selectionY = (int)((yOffset - 1) * FONT_SCALE) + HUD_Y - BACKGROUND_PADDING;
				int selectionHeight = (int)((lineHeight + 2) * FONT_SCALE);
				guiGraphics.method_25294(HUD_X - BACKGROUND_PADDING + 2, selectionY,
								HUD_X + backgroundWidth - BACKGROUND_PADDING - 2, selectionY + selectionHeight, SELECTED_BACKGROUND_COLOR);
				guiGraphics.method_51448().pushMatrix(); // Push scaling back
				guiGraphics.method_51448().scale(FONT_SCALE, FONT_SCALE);
			}
			
			// Mode rows are indented 4 scaled units past the header.
			guiGraphics.method_51439(font, class_2561.method_43470(modeText), scaledX + 4, yOffset, color, false);
			yOffset += lineHeight;
		}
		
		guiGraphics.method_51448().popMatrix();
	}
	
	private void handleModeSwitch(class_310 mc) {
		boolean backtickHeld = Client.isBacktickKeyDown();
		boolean shiftPressed = mc.field_1690.field_1832.method_1434();
		
		// Handle state transitions
		if (backtickHeld && !backtickWasPressed) {
			// Backtick just pressed - start showing HUD
			backtickWasPressed = true;
			// Resetting shift on each backtick press means a shift already held when backtick goes
			// down cycles once on that same frame.
			shiftWasPressed = false;
			hasUsedShiftForCycling = false; // Reset modifier usage when backtick first pressed
		} else if (!backtickHeld && backtickWasPressed) {
			// Backtick just released - end all sequences
			backtickWasPressed = false;
			shiftWasPressed = false;
			hasUsedShiftForCycling = false; // Reset usage tracking
			// Releasing backtick hides the list at once, without waiting for the timeout.
			showModeList = false;
		}
		
		// Handle shift for cycling while backtick is held
		if (backtickWasPressed && backtickHeld) {
			// Cycles once per shift press, not on every frame it is held.
			if (shiftPressed && !shiftWasPressed) {
				// Shift just pressed while backtick is held - cycle once and show modes
				shiftWasPressed = true;
				hasUsedShiftForCycling = true; // Mark that shift was used for cycling
				Client.cycleMode();
				showModeList = true;
				modeListShowTime = System.currentTimeMillis();
			} else if (!shiftPressed && shiftWasPressed) {
				// Shift just released - stop cycling
				shiftWasPressed = false;
			}
			
			// Handle mouse scroll wheel when shift is held
			if (shiftPressed) {
				// Scroll deltas are only consumed while backtick and shift are both held.
				// Otherwise they stay pending.
				handleMouseScroll();
			}
		}
		
		// Update enabled state (backtick held AND shift not pressed AND not using shift for other purposes)
		if (backtickHeld && !shiftPressed) {
			// Held without shift enables and released disables. With shift held, it enables only
			// once shift has cycled, otherwise leaving the state unchanged. The shift handling
			// above runs first, so this frame's cycling already counts.
			Client.setEnabledState(true);
		} else if (!backtickHeld) {
			Client.setEnabledState(false);
		} else if (backtickHeld && shiftPressed && hasUsedShiftForCycling) {
			// Keep enabled if backtick is held and shift is being used for mode cycling
			// This prevents vein mining from toggling when pressing shift+backtick for mode selection
			Client.setEnabledState(true);
		}
	}
	
	private void handleMouseScroll() {
		double scrollDelta = Client.consumeScrollDelta();
		
		// Smaller deltas have already been consumed and are dropped.
		if (Math.abs(scrollDelta) > 0.1) { // Only respond to significant scroll movements
			double currentTime = System.currentTimeMillis();
			
			// Check cooldown to prevent rapid firing
			if (currentTime - lastScrollTime < SCROLL_COOLDOWN) {
				return;
			}
			
			hasUsedShiftForCycling = true; // Mark that shift+scroll was used for cycling
			
			if (scrollDelta > 0) {
				// Scroll up - cycle forward
				Client.cycleMode();
			} else {
				// Scroll down - cycle backward
				Client.cycleModeBackward();
			}
			
			// Show the mode list and reset the display timer
			showModeList = true;
			// Restarts the 2-second list display from this scroll.
			modeListShowTime = (long)currentTime;
			lastScrollTime = currentTime;
		}
	}
}

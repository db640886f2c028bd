/*
 * Draws the mode overlay in the top-left corner and, from the same per-frame render call, turns
 * the backtick key, shift and scroll into on/off and mode changes through Client. Holding backtick
 * turns the feature on and releasing it turns it off. While backtick is held, each shift press or
 * accepted scroll step cycles the mode and opens the full mode list for two seconds, after which
 * the compact two-line view returns. All state is static, so it survives the new instance built
 * each frame, and input is sampled once per HUD frame.
 */
package com.calravo.burst.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.calravo.burst.Core;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class HudRenderer {
  private static final int HUD_X = 10;
  private static final int HUD_Y = 10;
  private static final int BACKGROUND_PADDING = 8;
  private static final int BACKGROUND_COLOR = 0xe0000000;
  private static final int SELECTED_BACKGROUND_COLOR = 0x80404040;
  private static final int ACTIVE_COLOR = 0xff00ff88;
  private static final int INACTIVE_COLOR = 0xff888888;
  private static final int SELECTED_COLOR = 0xffffffff;
  private static final int UNSELECTED_COLOR = 0xffaaaaaa;
  private static final float FONT_SCALE = 0.80f;

  private static boolean backtickWasPressed = false;
  private static boolean shiftWasPressed = false;
  private static boolean hasUsedShiftForCycling = false;
  private static boolean showModeList = false;
  private static long modeListShowTime = 0;
  /**
   * This is measured from the last mode change: a change at 10000 ms keeps the list up while the
   * current time is below 12000 ms.
   */
  private static final long MODE_LIST_DISPLAY_TIME = 2000;
  private static double lastScrollTime = 0;
  /**
   * A scroll that comes within 100 ms of the last accepted one changes nothing.
   */
  private static final double SCROLL_COOLDOWN = 100;

  /**
   * Sets the rows of the mode list and their order; the highlighted row is the entry equal to
   * Client's current mode.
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
    if (mc.field_1724 == null)
      return;

    // Runs before the hidden-HUD (F1) and shouldShowHUD checks, so input still works while the HUD
    // is hidden.
    handleModeSwitch(mc);

    if (mc.field_1690.field_1842)
      return;

    if (!Client.shouldShowHUD())
      return;

    long currentTime = System.currentTimeMillis();
    // The list shows only while the flag is set and the two-second window is still open. Once the
    // window lapses, the compact view is drawn and the flag is cleared.
    boolean shouldShowList = showModeList && (currentTime - modeListShowTime < MODE_LIST_DISPLAY_TIME);

    if (shouldShowList) {
      renderModeList(guiGraphics, mc);
    } else {
      renderCompactHUD(guiGraphics, mc);
      if (showModeList && currentTime - modeListShowTime >= MODE_LIST_DISPLAY_TIME) {
        showModeList = false;
      }
    }
  }

  private void renderCompactHUD(class_332 guiGraphics, class_310 mc) {
    Core.VeinMode currentMode = Client.getCurrentModeRaw();
    String statusText = "BURST";
    String modeText = currentMode.getDisplayName();
    class_327 font = mc.field_1772;
    // This scaled pose is popped before the background is drawn, so widths are measured unscaled
    // and the background size is multiplied by FONT_SCALE instead.
    guiGraphics.method_51448().method_22903();
    guiGraphics.method_51448().method_22905(FONT_SCALE, FONT_SCALE, 1.0f);
    int scaledX = HUD_X + 2;
    int scaledY = HUD_Y + 2;
    int statusWidth = font.method_1727(statusText);
    int modeWidth = font.method_1727(modeText);
    int maxWidth = Math.max(statusWidth, modeWidth);
    int lineHeight = font.field_2000;
    int totalHeight = lineHeight * 2 + 2;
    int backgroundWidth = (int) ((maxWidth + BACKGROUND_PADDING * 2) * FONT_SCALE);
    int backgroundHeight = (int) ((totalHeight + BACKGROUND_PADDING * 2) * FONT_SCALE);
    guiGraphics.method_51448().method_22909();
    RenderSystem.enableBlend();
    RenderSystem.defaultBlendFunc();
    // Worked through: left and top are (int)(10 × 0.8) − 8 + 2 = 2. With a measured width of 50,
    // the right edge is 10 + (int)((50 + 16) × 0.8) − 8 = 54. With lineHeight 9, the bottom is 10
    // + (int)((20 + 16) × 0.8) − 8 = 30. This encloses text drawn at scaled (12, 12), about (9.6,
    // 9.6) on screen.
    guiGraphics.method_25294(
        (int) (HUD_X * FONT_SCALE) - BACKGROUND_PADDING + 2,
        (int) (HUD_Y * FONT_SCALE) - BACKGROUND_PADDING + 2,
        HUD_X + backgroundWidth - BACKGROUND_PADDING,
        HUD_Y + backgroundHeight - BACKGROUND_PADDING,
        BACKGROUND_COLOR);
    guiGraphics.method_51448().method_22903();
    guiGraphics.method_51448().method_22905(FONT_SCALE, FONT_SCALE, 1.0f);
    guiGraphics.method_51439(font, class_2561.method_43470(statusText), scaledX, scaledY, ACTIVE_COLOR, false);
    guiGraphics.method_51439(font, class_2561.method_43470(modeText), scaledX, scaledY + lineHeight + 2, SELECTED_COLOR, false);
    guiGraphics.method_51448().method_22909();
    RenderSystem.disableBlend();
  }

  private void renderModeList(class_332 guiGraphics, class_310 mc) {
    Core.VeinMode currentMode = Client.getCurrentModeRaw();
    class_327 font = mc.field_1772;
    guiGraphics.method_51448().method_22903();
    guiGraphics.method_51448().method_22905(FONT_SCALE, FONT_SCALE, 1.0f);
    int scaledX = HUD_X + 2;
    int scaledY = HUD_Y + 2;
    int lineHeight = font.field_2000;

    String headerText = "BURST - Mode Selection";
    int headerWidth = font.method_1727(headerText);
    int maxWidth = headerWidth;

    for (Core.VeinMode mode : CYCLE_MODES) {
      int modeWidth = font.method_1727("\u2022 " + mode.getDisplayName());
      maxWidth = Math.max(maxWidth, modeWidth);
    }

    // The height covers the header, a 4-unit gap, then one row per mode, all in scaled units.
    int totalHeight = lineHeight + 4 + (lineHeight * CYCLE_MODES.length);
    int backgroundWidth = (int) ((maxWidth + BACKGROUND_PADDING * 2) * FONT_SCALE);
    int backgroundHeight = (int) ((totalHeight + BACKGROUND_PADDING * 2) * FONT_SCALE);
    guiGraphics.method_51448().method_22909();
    RenderSystem.enableBlend();
    RenderSystem.defaultBlendFunc();
    guiGraphics.method_25294(
        (int) (HUD_X * FONT_SCALE) - BACKGROUND_PADDING + 2,
        (int) (HUD_Y * FONT_SCALE) - BACKGROUND_PADDING + 2,
        HUD_X + backgroundWidth - BACKGROUND_PADDING,
        HUD_Y + backgroundHeight - BACKGROUND_PADDING,
        BACKGROUND_COLOR);
    guiGraphics.method_51448().method_22903();
    guiGraphics.method_51448().method_22905(FONT_SCALE, FONT_SCALE, 1.0f);
    guiGraphics.method_51439(font, class_2561.method_43470(headerText), scaledX, scaledY, ACTIVE_COLOR, false);
    int yOffset = scaledY + lineHeight + 4;
    for (int i = 0; i < CYCLE_MODES.length; i++) {
      Core.VeinMode mode = CYCLE_MODES[i];
      boolean isSelected = (mode == currentMode);
      String modeText = (isSelected ? "\u25ba " : "\u2022 ") + mode.getDisplayName();
      int color = isSelected ? SELECTED_COLOR : UNSELECTED_COLOR;
      if (isSelected) {
        // The selection bar is drawn in unscaled coordinates
        guiGraphics.method_51448().method_22909();
        // With lineHeight 9, the first row's yOffset is 12 + 9 + 4 = 25. The bar then starts at
        // (int)(24 × 0.8) + 10 − 8 = 21 and is (int)(11 × 0.8) = 8 tall, around text that starts
        // near 20 on screen.
        int selectionY = (int) ((yOffset - 1) * FONT_SCALE) + HUD_Y - BACKGROUND_PADDING;
        int selectionHeight = (int) ((lineHeight + 2) * FONT_SCALE);
        guiGraphics.method_25294(
            HUD_X - BACKGROUND_PADDING + 2,
            selectionY,
            HUD_X + backgroundWidth - BACKGROUND_PADDING - 2,
            selectionY + selectionHeight,
            SELECTED_BACKGROUND_COLOR);
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_22905(FONT_SCALE, FONT_SCALE, 1.0f);
      }
      guiGraphics.method_51439(font, class_2561.method_43470(modeText), scaledX + 4, yOffset, color, false);
      yOffset += lineHeight;
    }
    guiGraphics.method_51448().method_22909();
    RenderSystem.disableBlend();
  }

  private void handleModeSwitch(class_310 mc) {
    boolean backtickHeld = Client.isBacktickKeyDown();
    boolean shiftPressed = mc.field_1690.field_1832.method_1434();

    // Edge detection against the previous frame: a new press clears the shift flags so the first
    // shift press in this hold cycles, and a release also hides the mode list.
    if (backtickHeld && !backtickWasPressed) {
      backtickWasPressed = true;
      shiftWasPressed = false;
      hasUsedShiftForCycling = false;
    } else if (!backtickHeld && backtickWasPressed) {
      backtickWasPressed = false;
      shiftWasPressed = false;
      hasUsedShiftForCycling = false;
      showModeList = false;
    }

    if (backtickWasPressed && backtickHeld) {
      // Only the frame where shift goes down cycles, so holding shift gives a single step;
      // releasing shift re-arms it.
      if (shiftPressed && !shiftWasPressed) {
        shiftWasPressed = true;
        hasUsedShiftForCycling = true;
        Client.cycleMode();
        showModeList = true;
        modeListShowTime = System.currentTimeMillis();
      } else if (!shiftPressed && shiftWasPressed) {
        shiftWasPressed = false;
      }

      if (shiftPressed) {
        handleMouseScroll();
      }
    }

    // Holding backtick without shift enables the feature and releasing it disables it. With shift
    // also held, the feature stays enabled once shift has cycled during this hold.
    if (backtickHeld && !shiftPressed) {
      Client.setEnabledState(true);
    } else if (!backtickHeld) {
      Client.setEnabledState(false);
    } else if (backtickHeld && shiftPressed && hasUsedShiftForCycling) {
      Client.setEnabledState(true);
    }
  }

  private void handleMouseScroll() {
    // The delta is read before the threshold and cooldown checks, so a delta read during the
    // cooldown is not acted on later.
    double scrollDelta = Client.consumeScrollDelta();

    // Deltas of 0.1 or less in magnitude are ignored. A positive delta steps forward and a
    // negative one steps backward, and each accepted step restarts both the list timer and the
    // cooldown.
    if (Math.abs(scrollDelta) > 0.1) {
      double currentTime = System.currentTimeMillis();
      if (currentTime - lastScrollTime < SCROLL_COOLDOWN) {
        return;
      }

      hasUsedShiftForCycling = true;

      if (scrollDelta > 0) {
        Client.cycleMode();
      } else {
        Client.cycleModeBackward();
      }

      showModeList = true;
      modeListShowTime = (long) currentTime;
      lastScrollTime = currentTime;
    }
  }
}

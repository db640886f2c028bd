package net.minecraft;

/** Stand-in for Minecraft's Mouse (class_312). The game turns the wheel into onMouseScroll; mixins inject there. */
public class class_312 {
    private void method_1598(long window, double horizontal, double vertical) {
        // The game's own scroll handling (hotbar, zoom) is not part of this stand-in.
    }
}

package net.minecraft;

/** Stand-in for Minecraft's GameOptions (class_315): the sneak key and whether F1 hides the HUD. */
public class class_315 {
    public final class_304 field_1832 = new class_304("key.sneak", 340, class_304.class_11900.field_62555); // GLFW_KEY_LEFT_SHIFT
    public boolean field_1842;
}

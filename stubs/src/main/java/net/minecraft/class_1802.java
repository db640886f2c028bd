package net.minecraft;

/** Stand-in for Minecraft's Items (class_1802). */
public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("block.minecraft.air", 0, null); // AIR
}

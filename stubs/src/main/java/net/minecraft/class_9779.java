package net.minecraft;

/** Stand-in for Minecraft's RenderTickCounter (class_9779), handed to the HUD. */
public interface class_9779 {
}

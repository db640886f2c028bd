package net.minecraft;

/** Stand-in for Minecraft's WorldRenderer (class_761). field_20951 is private in the game; the mod's access widener opens it. */
public class class_761 {
    public final class_4599 field_20951 = new class_4599(); // bufferBuilders
}

package net.minecraft;

/** Stand-in for Minecraft's DataComponentTypes (class_9334). */
public class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>(); // ENCHANTMENTS
}

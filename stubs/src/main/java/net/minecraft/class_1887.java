package net.minecraft;

/** Stand-in for Minecraft's Enchantment (class_1887), named only in registry keys. */
public class class_1887 {
}

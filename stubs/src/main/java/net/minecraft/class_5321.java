package net.minecraft;

/** Stand-in for Minecraft's RegistryKey (class_5321): each key is its own identity. */
public final class class_5321<T> {
}

package net.minecraft;

/** Stand-in for Minecraft's Registry (class_2378), named only in registry keys. */
public interface class_2378<T> {
}

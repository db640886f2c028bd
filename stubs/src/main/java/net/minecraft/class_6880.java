package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry (class_6880); its Reference (class_6883) is known by its key. */
public interface class_6880<T> {
    record class_6883<T>(class_5321<T> key) implements class_6880<T> {
    }
}

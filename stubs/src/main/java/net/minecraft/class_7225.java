package net.minecraft;

/** Stand-in for Minecraft's RegistryWrapper (class_7225): looks up entries by key. */
public interface class_7225<T> {
    class_6880.class_6883<T> method_46747(class_5321<T> key);
}

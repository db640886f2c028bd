package net.minecraft;

/** Stand-in for Minecraft's HitResult (class_239): what the crosshair is on. */
public abstract class class_239 {
    public abstract class_240 method_17783();

    public enum class_240 {
        field_1333, // MISS
        field_1332, // BLOCK
        field_1331 // ENTITY
    }
}

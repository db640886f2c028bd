package net.minecraft;

/** Stand-in for Minecraft's VoxelShapes (class_259), for its box consumer. */
public final class class_259 {
    public interface class_260 {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}

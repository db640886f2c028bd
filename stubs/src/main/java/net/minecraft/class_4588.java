package net.minecraft;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's VertexConsumer (class_4588). */
public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** Normals are kept only where a consumer overrides this. */
    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        return this;
    }
}

package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's VertexConsumerProvider (class_4597) and its Immediate (class_4598). */
public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    /** Keeps, per layer, the vertex positions and the normals it got this frame (a translation leaves normals as given). */
    class class_4598 implements class_4597 {
        /**
         * Nothing is ever drawn or flushed here; the lists only grow until someone clears them.
         */
        public final Map<class_1921, List<Vector3f>> buffers = new HashMap<>();
        public final Map<class_1921, List<Vector3f>> normals = new HashMap<>();

        @Override
        public class_4588 method_73477(class_1921 layer) {
            List<Vector3f> vertices = buffers.computeIfAbsent(layer, l -> new ArrayList<>());
            List<Vector3f> layerNormals = normals.computeIfAbsent(layer, l -> new ArrayList<>());
            return new class_4588() {
                @Override
                public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                    vertices.add(matrix.transformPosition(x, y, z, new Vector3f()));
                    return this;
                }

                // Colors are dropped here, while Minecraft's consumers write them into each
                // vertex.
                @Override
                public class_4588 method_1336(int red, int green, int blue, int alpha) {
                    return this;
                }

                @Override
                public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
                    layerNormals.add(new Vector3f(x, y, z));
                    return this;
                }
            };
        }
    }
}

/*
 * Draws the shape of each position in Client's highlighted list, skipping any whose state reports
 * method_26215 or whose shape reports method_1110. Every block goes into the one buffer taken from
 * the buffer source before the loop, positioned relative to the camera, in the fixed colour (0,
 * 255, 0, 204).
 */
package com.calravo.burst.client;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import org.joml.Vector3f;

/**
 * Draws every highlighted block's shape into one buffer. Each edge adds two vertices, its two
 * ends, with the edge's direction as the normal.
 */
public class Renderer {
  public static void renderHighlights(
      class_4587 poseStack,
      class_4597 bufferSource,
      class_243 cameraPos) {
    class_310 mc = class_310.method_1551();
    if (mc.field_1687 == null)
      return;

    class_4588 vertexConsumer = bufferSource.getBuffer(class_1921.method_23594());

    for (class_2338 pos : Client.getHighlightedBlocks()) {
      class_2680 state = mc.field_1687.method_8320(pos);
      if (state.method_26215())
        continue;

      // Translating by the block position minus the camera position makes coordinates given
      // relative to the block end up relative to the camera. The push and pop keep each
      // translation confined to one block.
      poseStack.method_22903();
      poseStack.method_22904(
          pos.method_10263() - cameraPos.field_1352,
          pos.method_10264() - cameraPos.field_1351,
          pos.method_10260() - cameraPos.field_1350);

      class_265 shape = state.method_26218(mc.field_1687, pos);
      if (!shape.method_1110()) {
        shape.method_1104((minX, minY, minZ, maxX, maxY, maxZ) -> {
          float g = 1.0f;
          float r = 0.0f;
          float b = 0.0f;
          // Each channel is scaled by 255 and truncated when emitted, giving 0, 255, 0 and 204
          // (0.8 × 255).
          float a = 0.8f;

          float x1 = (float) minX;
          float y1 = (float) minY;
          float z1 = (float) minZ;
          float x2 = (float) maxX;
          float y2 = (float) maxY;
          float z2 = (float) maxZ;
          // For an edge from (0,0,0) to (0,1,0) this is (0,1,0), shared by both ends.
          Vector3f normal = new Vector3f(x2 - x1, y2 - y1, z2 - z1).normalize();

          vertexConsumer.method_22918(poseStack.method_23760().method_23761(), x1, y1, z1)
              .method_1336((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255))
              .method_60831(poseStack.method_23760(), normal.x, normal.y, normal.z);

          vertexConsumer.method_22918(poseStack.method_23760().method_23761(), x2, y2, z2)
              .method_1336((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255))
              .method_60831(poseStack.method_23760(), normal.x, normal.y, normal.z);
        });
      }

      poseStack.method_22909();
    }
  }
}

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

public class Renderer {
	/**
	 * For each highlighted block, draws one line per edge of its outline shape, with the edge's
	 * direction as the line's normal.
	 */
	public static void renderHighlights(class_4587 poseStack, class_4597 bufferSource, class_243 cameraPos) {
		class_310 mc = class_310.method_1551();
		if (mc.field_1687 == null) return;
		
		class_4588 vertexConsumer = bufferSource.method_73477(class_1921.method_23594());
		
		for (class_2338 pos : Client.getHighlightedBlocks()) {
			class_2680 state = mc.field_1687.method_8320(pos);
			// Skipped before the push, so the push and pop below stay paired.
			if (state.method_26215()) continue;
			
			poseStack.method_22903();
			// Shape boxes are in block-local coordinates, so they are drawn relative to the camera
			// at the block's origin.
			poseStack.method_22904(
					pos.method_10263() - cameraPos.field_1352,
					pos.method_10264() - cameraPos.field_1351,
					pos.method_10260() - cameraPos.field_1350
			);
			
			// Draw a line for each edge of the outline shape
			class_265 shape = state.method_26218(mc.field_1687, pos);
			if (!shape.method_1110()) {
				// A full cube gives its 12 edges.
				shape.method_1104((minX, minY, minZ, maxX, maxY, maxZ) -> {
					float x1 = (float) minX;
					float y1 = (float) minY;
					float z1 = (float) minZ;
					float x2 = (float) maxX;
					float y2 = (float) maxY;
					float z2 = (float) maxZ;
					
					// Line along the edge: the lines pipeline widens it across its normal, the edge's direction
					Vector3f normal = new Vector3f(x2 - x1, y2 - y1, z2 - z1).normalize();
					vertexConsumer.method_22918(poseStack.method_23760().method_23761(), x1, y1, z1).method_1336(0, 255, 0, 204).method_60831(poseStack.method_23760(), normal.x, normal.y, normal.z);
					vertexConsumer.method_22918(poseStack.method_23760().method_23761(), x2, y2, z2).method_1336(0, 255, 0, 204).method_60831(poseStack.method_23760(), normal.x, normal.y, normal.z);
				});
			}
			
			// Pairs with the push at the start of this block's iteration.
			poseStack.method_22909();
		}
	}
}

package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_757;
import net.minecraft.class_761;

/** Stand-in for Fabric API's WorldRenderContext. */
public interface WorldRenderContext {
    /**
     * Only two accessors here; Fabric API's interface has more.
     */
    class_761 worldRenderer();

    class_757 gameRenderer();
}

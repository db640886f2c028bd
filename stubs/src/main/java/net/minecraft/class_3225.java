package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

/** Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a player breaking a block. */
public class class_3225 {
    private final class_3222 player;

    class_3225(class_3222 player) {
        this.player = player;
    }

    /** tryBreakBlock: asks the break listeners, then breaks the block with drops and tool wear in survival. */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) {
            return false;
        }
        class_1799 tool = player.method_6047();
        if (!player.method_31549().field_7477) {
            class_2248.method_9609(state, world, pos, blockEntity, player, tool).forEach(drop -> class_2248.method_9577(world, pos, drop));
            tool.method_7970(1, player, class_1304.field_6173);
        }
        return world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}

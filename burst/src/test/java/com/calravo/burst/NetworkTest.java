/*
 * Checks the payload codec and the server's per-player state. It covers an encode and decode round
 * trip and how an out-of-range mode ordinal decodes. It also checks that a disconnect resets the
 * player to disabled with SAME_BLOCK.
 */
package com.calravo.burst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calravo.burst.network.NetworkHandler;
import com.calravo.burst.network.VeinMineStatePayload;
import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;
import org.junit.jupiter.api.Test;

class NetworkTest {
    @Test
    void codecRoundTripsAndABadOrdinalDecodesAsTheFirstMode() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        VeinMineStatePayload.CODEC.encode(buf, new VeinMineStatePayload(true, Core.VeinMode.TUNNEL));
        // A second record is written by hand: a false flag and an ordinal one past the last mode.
        buf.method_52964(false).method_53002(Core.VeinMode.values().length);
        assertEquals(new VeinMineStatePayload(true, Core.VeinMode.TUNNEL), VeinMineStatePayload.CODEC.decode(buf));
        // The out-of-range ordinal decodes as DISABLED.
        assertEquals(new VeinMineStatePayload(false, Core.VeinMode.DISABLED), VeinMineStatePayload.CODEC.decode(buf));
    }

    @Test
    void theServerForgetsAPlayerOnDisconnect() throws ReflectiveOperationException {
        Host.start();
        NetworkHandler.sendVeinStateToServer(true, Core.VeinMode.ORES_ONLY);
        assertTrue(NetworkHandler.getPlayerState(Host.player).enabled);
        // After the disconnect, the server reports the default state for this player.
        Host.client.connection.disconnect();
        assertFalse(NetworkHandler.getPlayerState(Host.player).enabled);
        assertEquals(Core.VeinMode.SAME_BLOCK, NetworkHandler.getPlayerState(Host.player).mode);
    }
}

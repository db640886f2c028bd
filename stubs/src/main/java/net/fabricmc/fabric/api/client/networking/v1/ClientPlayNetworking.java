package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: a payload crosses to the server as bytes, through its registered
 * codec, and reaches the server's receiver with the player this client is connected as.
 */
public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.PLAY_C2S.get(payload.method_56479());
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        class_3244 connection = class_310.method_1551().connection;
        ((ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479()))
                .receive(codec.decode(buf), new Sender(connection.server, connection.field_14140));
    }

    private record Sender(MinecraftServer server, class_3222 player) implements ServerPlayNetworking.Context {
    }
}

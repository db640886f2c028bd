package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a player's connection to the server. */
public class class_3244 {
    public final MinecraftServer server;
    public class_3222 field_14140; // player

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    /** The connection closes. */
    public void disconnect() {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, server);
    }
}

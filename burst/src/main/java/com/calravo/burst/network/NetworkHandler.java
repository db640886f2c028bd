/*
 * Keeps each player's vein-mining toggle and mode on the server, filled from payloads the client
 * sends. The client calls sendVeinStateToServer; the receiver set up by registerNetworking stores
 * a PlayerVeinState under the sender's UUID; getPlayerState reads it back. registerNetworking must
 * run first, since it registers the payload type. Entries stay until cleanupPlayer removes them.
 */
package com.calravo.burst.network;

import com.calravo.burst.Core;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class NetworkHandler {
  /**
   * Writes reach this map only through server().execute, so they happen on the server thread
   * rather than the networking thread.
   */
  private static final Map<UUID, PlayerVeinState> playerStates = new HashMap<>();

  public static void registerNetworking() {
    // Register the payload type
    PayloadTypeRegistry.playC2S().register(VeinMineStatePayload.TYPE, VeinMineStatePayload.CODEC);

    // Register server-side receiver
    ServerPlayNetworking.registerGlobalReceiver(
        VeinMineStatePayload.TYPE,
        (payload, context) -> {
          boolean enabled = payload.enabled();
          Core.VeinMode mode = payload.mode();

          // Execute on server thread
          context
              .server()
              .execute(() -> playerStates.put(context.player().method_5667(), new PlayerVeinState(enabled, mode)));
        });
  }

  public static PlayerVeinState getPlayerState(class_3222 player) {
    // A player with no entry gets a fresh, disabled SAME_BLOCK state that is never stored, so
    // changing its fields has no lasting effect.
    return playerStates.getOrDefault(player.method_5667(), new PlayerVeinState(false, Core.VeinMode.SAME_BLOCK));
  }

  public static void sendVeinStateToServer(boolean enabled, Core.VeinMode mode) {
    VeinMineStatePayload payload = new VeinMineStatePayload(enabled, mode);
    ClientPlayNetworking.send(payload);
  }

  public static void cleanupPlayer(UUID playerUUID) {
    playerStates.remove(playerUUID);
  }

  public static class PlayerVeinState {
    public boolean enabled;
    public Core.VeinMode mode;

    public PlayerVeinState(boolean enabled, Core.VeinMode mode) {
      this.enabled = enabled;
      this.mode = mode;
    }
  }
}

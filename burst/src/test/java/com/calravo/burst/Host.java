/*
 * Every test calls start first, and start must run before any world, player or key state is used.
 * The mod's static client state outlives each test, so start also releases both keys, renders one
 * frame and cycles the mode back to SAME_BLOCK. place writes to both worlds, so server-side mining
 * and client-side outlines see the same blocks.
 */
package com.calravo.burst;

import com.calravo.burst.client.Client;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

/** Plays the game's part: loads the mod once from fabric.mod.json, then gives each test a new world, players and connection. */
class Host {
    static final class_310 client = class_310.method_1551();
    static class_3218 world;
    static class_3222 player;
    /**
     * Set once the entrypoints have run, so later calls skip them.
     */
    private static boolean loaded;

    static JsonObject json(String resource) {
        // Reads from the test classpath as UTF-8 and expects a JSON object at the top.
        return JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    static void start() throws ReflectiveOperationException {
        if (!loaded) {
            JsonObject entrypoints = json("fabric.mod.json").getAsJsonObject("entrypoints");
            // Every main entrypoint runs before any client entrypoint.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
            loaded = true;
        }
        world = new class_3218();
        player = new class_3222(world, "Steve");
        // BurstTest measures tool wear against this pickaxe built with 250.
        player.mainHandStack = new class_1799(new class_1792("item.minecraft.iron_pickaxe", 250, "pickaxe"));
        client.field_1724 = new class_746("Steve");
        client.field_1687 = new class_638();
        // No crosshair target, so nothing is outlined until a test sets one.
        client.field_1765 = null;
        client.field_1690.field_1842 = false;
        client.connection = new class_3244(new MinecraftServer(), player);
        press(GLFW.GLFW_KEY_GRAVE_ACCENT, false);
        press(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        // A frame with both keys up lets HudRenderer see backtick released and, if it was held,
        // clear its key tracking from an earlier test.
        client.render();
        while (Client.getCurrentModeRaw() != Core.VeinMode.SAME_BLOCK) Client.cycleMode();
        client.tick();
    }

    static void press(int key, boolean down) {
        class_304.setKeyPressed(key, down);
    }

    /** Places the block at each position, in the server's world and the client's alike. */
    static void place(class_2248 block, Iterable<class_2338> positions) {
        for (class_2338 pos : positions) {
            world.method_8652(pos, block.method_9564(), 3);
            client.field_1687.method_8652(pos, block.method_9564(), 3);
        }
    }
}

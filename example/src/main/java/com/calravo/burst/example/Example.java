/*
 * Runs the mod outside the game. It reads the entrypoint class names from fabric.mod.json,
 * constructs each one by reflection, and initializes every main entrypoint before any client one.
 * It then fills the server world and the client world with the same blocks, and aims the players
 * and the crosshair at the first iron block. Each later step sets keys, renders a frame or ticks
 * the client, then prints what the HUD drew or the mode the server holds, so the printed output
 * follows the order of those calls.
 */
package com.calravo.burst.example;

import com.calravo.burst.client.Client;
import com.calravo.burst.network.NetworkHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * Plays the game's part: loads the mod from its fabric.mod.json, builds a small world with an ore vein in stone, and
 * plays one round of vein mining as a survival player, printing what each step gave.
 */
public class Example {
    /**
     * Raw key codes for class_304.setKeyPressed; the steps below hold and release these keys
     * between render and tick calls.
     */
    private static final int BACKTICK = 96; // GLFW_KEY_GRAVE_ACCENT
    private static final int SHIFT = 340; // GLFW_KEY_LEFT_SHIFT

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        // If the descriptor is not on the classpath, the stream is null and the reader constructor
        // throws NullPointerException.
        try (Reader json = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Main entrypoints run first, so whatever they register exists before client
        // initialization starts.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }

        class_310 client = class_310.method_1551();
        class_3218 world = new class_3218();
        client.field_1687 = new class_638();
        List<class_2338> iron = List.of(new class_2338(0, 64, -3), new class_2338(1, 64, -3), new class_2338(0, 65, -3));
        List<class_2338> coal = List.of(new class_2338(0, 64, -4), new class_2338(-1, 64, -4));
        // Both worlds get the same blocks because breaking happens in the server world, while
        // Renderer reads block states from the client world.
        for (class_1937 level : List.of(world, client.field_1687)) {
            // Fills x from -3 to 3 and z from -8 to -2, with one layer at y 59 and nine layers
            // from y 60 to 68; the ore placed afterwards overwrites some of those positions.
            for (int x = -3; x <= 3; x++) {
                for (int z = -8; z <= -2; z++) {
                    place(level, new class_2338(x, 59, z), class_2246.field_9987);
                    for (int y = 60; y <= 68; y++) place(level, new class_2338(x, y, z), class_2246.field_10340);
                }
            }
            iron.forEach(pos -> place(level, pos, class_2246.field_10212));
            coal.forEach(pos -> place(level, pos, class_2246.field_10418));
        }
        class_3222 player = new class_3222(world, "Steve");
        class_1799 pickaxe = new class_1799(new class_1792("item.minecraft.iron_pickaxe", 250, "pickaxe"));
        player.mainHandStack = pickaxe;
        player.lookVector = new class_243(0, -0.3, -1);
        client.field_1724 = new class_746("Steve");
        client.field_1724.lookVector = player.lookVector;
        client.field_1765 = new class_3965(iron.get(0));
        client.field_1773.method_19418().pos = new class_243(0.5, 65.6, 0.5);
        // ClientPlayNetworking.send takes the server and player from this connection, so client
        // payloads reach the server as this player.
        client.connection = new class_3244(new MinecraftServer(), player);

        // Keys are changed before each render call because HudRenderer reads them while drawing
        // the HUD, not on client ticks.
        class_304.setKeyPressed(BACKTICK, true);
        print("Hold backtick, the HUD draws", texts(client.render()));
        client.tick();
        print("Tick, the server holds", state(player));
        print("Highlight", Client.getHighlightedBlocks() + ", "
                + vertices(client.render()) + " line vertices drawn");
        // Shift is down for exactly one render and up again before the tick, so HudRenderer sees
        // one new press and cycles the mode once.
        class_304.setKeyPressed(SHIFT, true);
        print("Press shift, the HUD draws", texts(client.render()));
        class_304.setKeyPressed(SHIFT, false);
        client.tick();
        print("Tick, the server holds", state(player));
        player.field_13974.method_14266(iron.get(0));
        // Both counts are longs, so + adds them and a single total over the five ore positions in
        // the server world is printed.
        print("Break " + iron.get(0) + ", ore left", iron.stream().filter(pos -> !world.method_8320(pos).method_26215()).count()
                + coal.stream().filter(pos -> !world.method_8320(pos).method_26215()).count());
        print("Drops", world.droppedStacks);
        print("Pickaxe damage", pickaxe.method_7919() + " of 250");
        class_304.setKeyPressed(BACKTICK, false);
        print("Release backtick, the HUD draws", texts(client.render()));
        client.tick();
        print("Tick, the server holds", state(player));
        client.connection.disconnect();
        print("Disconnect, the server holds", state(player));
    }

    /**
     * Needs an accessible no-argument constructor; each call builds a new instance, so a class
     * listed under both keys is constructed twice.
     */
    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static void place(class_1937 level, class_2338 pos, class_2248 block) {
        level.method_8652(pos, block.method_9564(), 3);
    }

    private static List<String> texts(class_332 frame) {
        return frame.texts.stream().map(class_332.Drawn::text).toList();
    }

    /**
     * Counts what the client's shared buffer source holds under class_1921.method_23594, the
     * render type Renderer writes two vertices per edge into.
     */
    private static int vertices(class_332 frame) {
        return class_310.method_1551().field_1769.field_20951.method_23000().buffers.get(class_1921.method_23594()).size();
    }

    /**
     * Reads the server-side record, so each step shows what reached the server rather than the
     * client's view.
     */
    private static String state(class_3222 player) {
        NetworkHandler.PlayerVeinState state = NetworkHandler.getPlayerState(player);
        return (state.enabled ? "enabled, " : "disabled, ") + state.mode.getDisplayName();
    }

    private static void print(String step, Object result) {
        System.out.println(step + ": " + result);
    }
}

package com.calravo.burst;

import com.calravo.burst.client.BurstClient;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

/** Plays the game's part: loads the mod once, then gives each test a new world, players and connection. */
class Host {
    static final class_310 client = class_310.method_1551();
    static class_3218 world;
    static class_3222 player;
    private static boolean loaded;

    static void start() {
        if (!loaded) {
            new Burst().onInitialize();
            new BurstClient().onInitializeClient();
            loaded = true;
        }
        world = new class_3218();
        player = new class_3222(world, "Steve");
        client.field_1724 = new class_746("Steve");
        client.field_1687 = new class_638();
        client.field_1765 = null;
        client.field_1690.field_1842 = false;
        client.connection = new class_3244(new MinecraftServer(), player);
        press(GLFW.GLFW_KEY_GRAVE_ACCENT, false);
        press(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        client.render();
    }

    static void press(int key, boolean down) {
        class_304.setKeyPressed(key, down);
    }
}

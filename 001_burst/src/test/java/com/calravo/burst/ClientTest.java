package com.calravo.burst;

import static com.calravo.burst.Host.client;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calravo.burst.client.Client;
import com.calravo.burst.network.NetworkHandler;
import java.util.List;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientTest {
    @BeforeEach
    void start() {
        Host.start();
    }

    static List<String> texts(class_332 frame) {
        return frame.texts.stream().map(class_332.Drawn::text).toList();
    }

    @Test
    void holdingBacktickEnablesAndTheTickTellsTheServer() {
        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        assertEquals(List.of("BURST", Client.getCurrentModeRaw().getDisplayName()), texts(client.render()));
        assertTrue(Client.isEnabled());
        client.tick();
        assertTrue(NetworkHandler.getPlayerState(Host.player).enabled);

        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, false);
        assertTrue(client.render().texts.isEmpty());
        assertFalse(Client.isEnabled());
        client.tick();
        assertFalse(NetworkHandler.getPlayerState(Host.player).enabled);
    }
}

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

    static String selectedMode(class_332 frame) {
        return texts(frame).stream().filter(text -> text.startsWith("► ")).findFirst().orElseThrow().substring(2);
    }

    @Test
    void shiftWheelCyclesForwardAndBackAtMostOncePer100Ms() throws InterruptedException {
        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        Host.press(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        class_332 frame = client.render();
        List<String> modes = texts(frame).stream().skip(1).map(text -> text.substring(2)).toList();
        String first = selectedMode(frame);
        String next = modes.get((modes.indexOf(first) + 1) % modes.size());
        Thread.sleep(101);
        Client.addScrollDelta(1);
        assertEquals(next, selectedMode(client.render()));
        Client.addScrollDelta(1);
        assertEquals(next, selectedMode(client.render()));
        Thread.sleep(101);
        Client.addScrollDelta(-1);
        assertEquals(first, selectedMode(client.render()));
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

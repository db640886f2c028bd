/*
 * Client-side tests drive HUD frames and client ticks through Host. Key presses go in through
 * Host.press, and each render returns the frame whose drawn texts are checked. Each tick is
 * expected to pass the enabled flag and mode on to the server's state in NetworkHandler. Key
 * tracking, mode and scroll timing are static, so some steps sleep past the timers before acting.
 */
package com.calravo.burst;

import static com.calravo.burst.Host.client;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calravo.burst.client.Client;
import com.calravo.burst.network.NetworkHandler;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

class ClientTest {
    @BeforeEach
    void start() throws ReflectiveOperationException {
        Host.start();
    }

    static List<String> texts(class_332 frame) {
        return frame.texts.stream().map(class_332.Drawn::text).toList();
    }

    /**
     * The mode list marks the current mode with "► " and the rest with "• ", so cutting two
     * characters gives the display name.
     */
    static String selectedMode(class_332 frame) {
        return texts(frame).stream().filter(text -> text.startsWith("► ")).findFirst().orElseThrow().substring(2);
    }

    @Test
    void holdingBacktickEnablesAndTheTickTellsTheServer() {
        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        // The compact HUD: a title row and the current mode row.
        assertEquals(List.of("BURST", "Same Block"), texts(client.render()));
        assertTrue(Client.isEnabled());
        client.tick();
        assertTrue(NetworkHandler.getPlayerState(Host.player).enabled);

        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, false);
        // Releasing backtick disables at once, and the HUD draws nothing.
        assertTrue(client.render().texts.isEmpty());
        assertFalse(Client.isEnabled());
        client.tick();
        assertFalse(NetworkHandler.getPlayerState(Host.player).enabled);

        // With the HUD hidden, pressing backtick still draws nothing.
        client.field_1690.field_1842 = true;
        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        assertTrue(client.render().texts.isEmpty());
    }

    @Test
    void eachShiftPressCyclesOnceAndTheListShowsFor2s() throws InterruptedException {
        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        client.render();
        Host.press(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        // Shift held over two frames cycles only once, from Same Block to Ores Only.
        assertEquals("Ores Only", selectedMode(client.render()));
        assertEquals("Ores Only", selectedMode(client.render()));
        Host.press(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        client.tick();
        assertEquals(Core.VeinMode.ORES_ONLY, NetworkHandler.getPlayerState(Host.player).mode);
        // The list stays up only while under 2000 ms have passed, so after sleeping 2000 ms the
        // compact HUD is back.
        Thread.sleep(2000);
        assertEquals(List.of("BURST", "Ores Only"), texts(client.render()));
    }

    @Test
    void shiftWheelCyclesForwardAndBackAtMostOncePer100Ms() throws InterruptedException {
        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        // Both keys are down before the first frame, which cycles once on that frame and shows the
        // list.
        Host.press(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        class_332 frame = client.render();
        // Skips the header and strips each row's two-character marker, giving the modes in list
        // order.
        List<String> modes = texts(frame).stream().skip(1).map(text -> text.substring(2)).toList();
        String first = selectedMode(frame);
        String next = modes.get((modes.indexOf(first) + 1) % modes.size());
        // Waits past the 100 ms scroll cooldown, whose last timestamp may come from an earlier
        // test.
        Thread.sleep(101);
        Client.addScrollDelta(1);
        assertEquals(next, selectedMode(client.render()));
        // This scroll falls inside the cooldown, so it is consumed and dropped and the mode stays.
        Client.addScrollDelta(1);
        assertEquals(next, selectedMode(client.render()));
        Thread.sleep(101);
        Client.addScrollDelta(-1);
        assertEquals(first, selectedMode(client.render()));
    }

    @Test
    void theVeinUnderTheCrosshairIsOutlined() throws InterruptedException {
        List<class_2338> vein = List.of(new class_2338(0, 64, 5), new class_2338(0, 65, 5), new class_2338(1, 65, 5));
        Host.place(class_2246.field_10212, vein);
        Host.place(class_2246.field_10340, List.of(new class_2338(0, 63, 5)));
        client.field_1765 = new class_3965(vein.get(0));
        Host.press(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        client.render();
        Thread.sleep(101);
        client.tick();
        assertEquals(Set.copyOf(vein), Client.getHighlightedBlocks());
        client.render();
        // Reads the line buffers through the field that the access widener opens.
        var lines = client.field_1769.field_20951.method_23000();
        List<Vector3f> vertices = lines.buffers.get(class_1921.method_23594());
        List<Vector3f> normals = lines.normals.get(class_1921.method_23594());
        // Three blocks, 12 edges each, two vertices per edge.
        assertEquals(vein.size() * 12 * 2, vertices.size());
        for (int i = 0; i < vertices.size(); i++) {
            // i | 1 and i & ~1 give the odd and even index of the vertex pair, for example 5 and 4
            // for both i = 4 and i = 5, so each vertex's normal must equal its edge's direction.
            Vector3f direction = new Vector3f(vertices.get(i | 1)).sub(vertices.get(i & ~1)).normalize();
            assertTrue(direction.equals(normals.get(i), 1e-4f));
        }
    }
}

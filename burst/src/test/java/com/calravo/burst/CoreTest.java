/*
 * Tests of Core.findVeinBlocks on the server world. The flood-fill modes differ in which
 * neighbours they join, and the fill size is capped at 64. TUNNEL and STAIRCASE follow the
 * player's look vector rather than block types.
 */
package com.calravo.burst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CoreTest {
    static final class_2338 START = new class_2338(0, 64, 0);

    @BeforeEach
    void start() throws ReflectiveOperationException {
        Host.start();
    }

    static Set<class_2338> find(class_2338 start, Core.VeinMode mode) {
        return Core.findVeinBlocks(Host.world, start, Host.player, mode);
    }

    /**
     * Lists every position of the inclusive box, with x outermost, then y, then z; box(-1, 63, 0,
     * 1, 65, 1) gives 3 × 3 × 2 = 18.
     */
    static List<class_2338> box(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<class_2338> box = new ArrayList<>();
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) box.add(new class_2338(x, y, z));
        return box;
    }

    @Test
    void floodFillModesJoinBlocksByTheirRule() {
        Host.place(class_2246.field_10212, List.of(START, START.method_10078()));
        Host.place(class_2246.field_10418, List.of(START.method_10067()));
        Host.place(class_2246.field_10340, List.of(START.method_10084()));
        Host.place(class_2246.field_10566, List.of(START.method_10074()));
        // SAME_BLOCK joins only the matching block. ORES_ONLY adds the other block type beside
        // START. TOOL_EFFECTIVE also takes the block at method_10084, and no mode takes the one at
        // method_10074.
        assertEquals(Set.of(START, START.method_10078()), find(START, Core.VeinMode.SAME_BLOCK));
        assertEquals(Set.of(START, START.method_10078(), START.method_10067()), find(START, Core.VeinMode.ORES_ONLY));
        assertEquals(Set.of(START, START.method_10078(), START.method_10067(), START.method_10084()),
                find(START, Core.VeinMode.TOOL_EFFECTIVE));
        // Starting on a block the mode does not accept gives an empty set, not even the start.
        assertEquals(Set.of(), find(START.method_10084(), Core.VeinMode.ORES_ONLY));
        assertEquals(Set.of(), find(START.method_10074(), Core.VeinMode.TOOL_EFFECTIVE));
    }

    @Test
    void floodFillStopsAt64Blocks() {
        // An 11 × 11 × 11 cube holds 1331 connected blocks, far above the cap of 64.
        Host.place(class_2246.field_10340, box(-5, 59, -5, 5, 69, 5));
        assertEquals(64, find(START, Core.VeinMode.SAME_BLOCK).size());
    }

    @Test
    void tunnelAndStaircaseRunAlongTheFacingDirection() {
        Host.place(class_2246.field_10340, box(-20, 30, -20, 20, 70, 20));
        // A look vector mostly along +z gives a 3 × 3 tunnel 16 blocks long, from z 0 to 15: 144
        // blocks.
        Host.player.lookVector = new class_243(0.2, 0, 1);
        Set<class_2338> tunnel = find(START, Core.VeinMode.TUNNEL);
        assertEquals(Set.copyOf(box(-1, 63, 0, 1, 65, 15)), tunnel);

        Host.player.lookVector = new class_243(-1, -0.5, 0.3);
        Set<class_2338> staircase = find(START, Core.VeinMode.STAIRCASE);
        // The columns fall 15 over 15 steps, spanning y 62 to 65 at x 0 and y 47 to 50 at x -15.
        // Sixteen columns of 4 reach the cap of 64, so x -16 is never reached.
        assertEquals(64, staircase.size());
        assertTrue(staircase.containsAll(List.of(new class_2338(0, 65, 0), new class_2338(0, 62, 0),
                new class_2338(-15, 50, 0), new class_2338(-15, 47, 0))));
        assertFalse(staircase.contains(new class_2338(-16, 48, 0)));
    }
}

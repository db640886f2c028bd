/*
 * Vein-mining tests on the server side. Each test places five matching ore blocks in a row, turns
 * vein mining on through NetworkHandler with a mode, and breaks the first block as the player. It
 * then checks what is left, what dropped and how worn the main-hand tool is. Host rebuilds the
 * world and player before each test, so changes to the border, abilities, spawn or held stack do
 * not carry over to the next one.
 */
package com.calravo.burst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calravo.burst.network.NetworkHandler;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BurstTest {
    /**
     * Positions x = 0 to 4 at y 64, z 0, each one touching the next.
     */
    static final List<class_2338> VEIN = IntStream.range(0, 5).mapToObj(x -> new class_2338(x, 64, 0)).toList();

    @BeforeEach
    void start() throws ReflectiveOperationException {
        Host.start();
        Host.place(class_2246.field_10212, VEIN);
    }

    /**
     * Counts vein positions that are not air in the server world, so 0 means every block broke.
     */
    static long left() {
        return VEIN.stream().filter(pos -> !Host.world.method_8320(pos).method_26215()).count();
    }

    static List<String> drops() {
        return Host.world.droppedStacks.stream().map(class_1799::toString).toList();
    }

    static int damage() {
        return Host.player.method_6047().method_7919();
    }

    /**
     * The state goes straight to the server before the break, so the break already sees vein
     * mining on.
     */
    static void mine(Core.VeinMode mode) {
        NetworkHandler.sendVeinStateToServer(true, mode);
        Host.player.field_13974.method_14266(VEIN.get(0));
    }

    static void enchant(class_5321<class_1887> enchantment) {
        Host.player.method_6047().method_57379(class_9334.field_49633, new class_9304(Map.of(new class_6880.class_6883<>(enchantment), 1)));
    }

    @Test
    void breakingABlockMinesTheWholeVein() {
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(0, left());
        assertEquals(List.of("1 item.minecraft.raw_iron"), drops().stream().distinct().toList());
        // One drop and one point of wear per block: five blocks give five drops and damage 5.
        assertEquals(5, drops().size());
        assertEquals(5, damage());
    }

    @Test
    void withVeinMiningOffOnlyOneBlockBreaks() {
        Host.player.field_13974.method_14266(VEIN.get(0));
        // No state is sent here, so only the block broken directly goes.
        assertEquals(4, left());
    }

    @Test
    void blocksThePlayerMayNotBreakAreLeft() {
        // With a border of size 6, two of the five blocks are left.
        Host.world.method_8621().size = 6;
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(2, left());

        Host.place(class_2246.field_10212, VEIN);
        Host.world.method_8621().size = 1000;
        // Without world-modify rights only the first block, broken directly, goes, and four
        // remain.
        Host.player.method_31549().allowModifyWorld = false;
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(4, left());

        Host.player.method_31549().allowModifyWorld = true;
        // The block put above the start must survive a TUNNEL break.
        Host.place(class_2246.field_9987, List.of(VEIN.get(0).method_10084()));
        mine(Core.VeinMode.TUNNEL);
        assertEquals(class_2246.field_9987, Host.world.method_8320(VEIN.get(0).method_10084()).method_26204());

        Host.place(class_2246.field_10212, VEIN);
        Host.world.spawn = VEIN.get(4);
        // A protection radius of 1 around VEIN[4] leaves two blocks.
        Host.world.spawnProtection = 1;
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(2, left());
    }

    @Test
    void creativeLeavesNoDropsAndNoWear() {
        Host.player.method_31549().field_7477 = true;
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(0, left());
        assertEquals(List.of(), drops());
        assertEquals(0, damage());
    }

    @Test
    void silkTouchDropsTheBlockButASpawnerItsLoot() {
        enchant(class_1893.field_9099);
        mine(Core.VeinMode.SAME_BLOCK);
        // Exactly four of the drops are the ore block itself rather than raw iron.
        assertEquals(4, drops().stream().filter("1 block.minecraft.iron_ore"::equals).count());

        Host.world.droppedStacks.clear();
        Host.place(class_2246.field_10260, VEIN);
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(0, left());
        assertEquals(List.of(), drops());
    }

    @Test
    void unbreakingCanSpareTheTool() {
        enchant(class_1893.field_9119);
        // The random source always returns 0.99, and the expected wear is 1 for five broken
        // blocks.
        Host.player.random = () -> 0.99;
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(0, left());
        assertEquals(1, damage());
    }

    @Test
    void tunnelWearsTheToolEvenWhereItIsUnsuited() {
        // The box covers 3 × 3 × 2 = 18 positions, matching the expected wear of 18.
        Host.place(class_2246.field_10566, CoreTest.box(-1, 63, 0, 1, 65, 1));
        mine(Core.VeinMode.TUNNEL);
        assertEquals(18, damage());
    }

    @Test
    void miningStopsWhenTheToolBreaks() {
        // Built with 3 where Host's pickaxe has 250: four blocks break, the stack is used up, and
        // one block is left.
        Host.player.mainHandStack = new class_1799(new class_1792("item.minecraft.wooden_pickaxe", 3, "pickaxe"));
        mine(Core.VeinMode.SAME_BLOCK);
        assertEquals(1, left());
        assertTrue(Host.player.method_6047().method_7960());
    }
}

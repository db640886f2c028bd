package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Block (class_2248): a name (its translation key), a hardness (negative: unbreakable),
 * the kind of tool it needs to drop anything (null: none) and what it drops (null: its own item, AIR: nothing).
 */
public class class_2248 implements class_1935 {
    private static final List<class_2680> RAW_IDS = new ArrayList<>();
    private final String translationKey;
    final float hardness;
    final String toolKind;
    private final class_1792 item;
    private final class_1792 loot;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String translationKey, float hardness, String toolKind, class_1792 loot) {
        this.translationKey = translationKey;
        this.hardness = hardness;
        this.toolKind = toolKind;
        this.item = new class_1792(translationKey, 0, null);
        this.loot = loot == null ? item : loot;
        RAW_IDS.add(defaultState);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public static int method_9507(class_2680 state) {
        return RAW_IDS.indexOf(state);
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        class_2248 block = state.method_26204();
        boolean harvested = block.loot != class_1802.field_8162 && (block.toolKind == null || tool.method_7951(state));
        return harvested ? List.of(new class_1799(block.loot)) : List.of();
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        world.droppedStacks.add(stack);
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }

    public final String method_63499() {
        return translationKey;
    }
}

package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's World (class_1937): a map of positions to block states (air where none is set). */
public abstract class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_2784 border = new class_2784();
    /** What was dropped into the world as item entities. */
    public final List<class_1799> droppedStacks = new ArrayList<>();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** No block entities are placed here. */
    @Override
    public class_2586 method_8321(class_2338 pos) {
        return null;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return blocks.put(pos, state) != state;
    }

    /** Sounds and particles: nothing listens here. */
    public void method_20290(int eventId, class_2338 pos, int data) {
    }

    public <T> class_7225<T> method_45448(class_5321<? extends class_2378<T>> registry) {
        return class_6880.class_6883::new;
    }

    /** canEntityModifyAt: the world itself sets no limit; the server world adds spawn protection. */
    public boolean method_8505(class_1297 entity, class_2338 pos) {
        return true;
    }

    public class_2784 method_8621() {
        return border;
    }

    public abstract boolean method_8608();
}

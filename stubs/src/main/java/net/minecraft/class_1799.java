package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack (class_1799): an item, a count, damage and data components. */
public final class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_7963() {
        return item.maxDamage > 0;
    }

    public boolean method_7951(class_2680 state) {
        return item.toolKind != null && item.toolKind.equals(state.method_26204().toolKind);
    }

    /** Wears the stack; at its max damage it breaks and is used up. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // The entity and slot are ignored here, so a creative player's tool wears too, unlike
        // Minecraft, which skips wear in creative mode.
        if (!method_7963()) return;
        damage += amount;
        if (damage >= item.maxDamage) count = 0;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public int method_7919() {
        return damage;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}

package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's KeyBinding (class_304): a binding to a GLFW key code, pressed or not. */
public class class_304 {
    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();
    private boolean pressed;

    public class_304(String translationKey, int code, class_11900 category) {
        BY_CODE.put(code, this);
    }

    /** The keyboard's part: the key with this GLFW code goes down or up. */
    public static void setKeyPressed(int code, boolean pressed) {
        class_304 binding = BY_CODE.get(code);
        if (binding != null) binding.method_23481(pressed);
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /** Stand-in for KeyBinding.Category (class_11900): each id may be created once. */
    public record class_11900(class_2960 id) {
        private static final Set<class_2960> CREATED = new HashSet<>();
        public static final class_11900 field_62555 = method_74698(class_2960.method_60655("minecraft", "movement"));

        public static class_11900 method_74698(class_2960 id) {
            if (!CREATED.add(id)) throw new IllegalArgumentException("Category '" + id + "' is already registered.");
            return new class_11900(id);
        }
    }
}

/*
 * Holds enchantment levels and gives 0 for an absent enchantment; unlike Minecraft, this stub's
 * constructor does not reject levels outside 0 to 255.
 */
package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): enchantments and their levels. */
public class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    public class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = levels;
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}

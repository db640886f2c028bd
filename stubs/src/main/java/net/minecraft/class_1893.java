package net.minecraft;

/** Stand-in for Minecraft's Enchantments (class_1893). */
public class class_1893 {
    public static final class_5321<class_1887> field_9099 = new class_5321<>(); // SILK_TOUCH
    public static final class_5321<class_1887> field_9130 = new class_5321<>(); // FORTUNE
    public static final class_5321<class_1887> field_9119 = new class_5321<>(); // UNBREAKING
}

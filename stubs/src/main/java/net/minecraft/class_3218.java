package net.minecraft;

/** Stand-in for Minecraft's ServerWorld (class_3218). */
public class class_3218 extends class_1937 {
    @Override
    public boolean method_8608() {
        return false;
    }
}

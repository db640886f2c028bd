package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity (class_3222): the player on the server, in its world. */
public class class_3222 extends class_1657 {
    private final class_3218 world;
    public final class_3225 field_13974 = new class_3225(this); // interactionManager

    public class_3222(class_3218 world, String name) {
        super(name);
        this.world = world;
    }

    public class_3218 method_51469() {
        return world;
    }
}

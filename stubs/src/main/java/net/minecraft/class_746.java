package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity (class_746): the player on the client. */
public class class_746 extends class_1657 {
    public class_746(String name) {
        super(name);
    }
}

package net.minecraft;

/** Stand-in for Minecraft's Camera (class_4184): where the view is. */
public class class_4184 {
    public class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() {
        return pos;
    }
}

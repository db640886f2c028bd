package net.minecraft;

/** Stand-in for Minecraft's LivingEntity (class_1309): holds a stack in its main hand. */
public abstract class class_1309 extends class_1297 {
    public class_1799 mainHandStack = new class_1799(class_1802.field_8162);

    protected class_1309(String name) {
        super(name);
    }

    public class_1799 method_6047() {
        return mainHandStack;
    }
}

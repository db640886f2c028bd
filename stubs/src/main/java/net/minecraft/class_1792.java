package net.minecraft;

/** Stand-in for Minecraft's Item (class_1792): a name, its durability (0: none) and the kind of tool it is. */
public class class_1792 implements class_1935 {
    private final String name;
    final int maxDamage;
    final String toolKind;

    public class_1792(String name, int maxDamage, String toolKind) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.toolKind = toolKind;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}

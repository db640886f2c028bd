package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity (class_1657). */
public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();

    protected class_1657(String name) {
        super(name);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7294() {
        return abilities.allowModifyWorld;
    }

    /** A player who may modify the world may use any item anywhere. */
    public boolean method_7343(class_2338 pos, class_2350 side, class_1799 stack) {
        return method_7294();
    }
}

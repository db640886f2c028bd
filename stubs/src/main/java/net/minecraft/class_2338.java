package net.minecraft;

/** Stand-in for Minecraft's BlockPos (class_2338): a block's position. */
public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /**
     * Always builds a new position, even for a zero offset; Minecraft's BlockPos returns the same
     * instance then.
     */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return method_10069(direction.x * distance, direction.y * distance, direction.z * distance);
    }

    public class_2338 method_10095() {
        return method_10079(class_2350.field_11043, 1);
    }

    public class_2338 method_10072() {
        return method_10079(class_2350.field_11035, 1);
    }

    public class_2338 method_10078() {
        return method_10079(class_2350.field_11034, 1);
    }

    public class_2338 method_10067() {
        return method_10079(class_2350.field_11039, 1);
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }

    public class_2338 method_10074() {
        return method_10087(1);
    }

    public class_2338 method_10087(int distance) {
        return method_10069(0, -distance, 0);
    }
}

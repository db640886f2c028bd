package net.minecraft;

/** Stand-in for Minecraft's VoxelShape (class_265): here empty or a full block. */
public class class_265 {
    static final class_265 EMPTY = new class_265(false);
    static final class_265 FULL_CUBE = new class_265(true);
    private final boolean full;

    private class_265(boolean full) {
        this.full = full;
    }

    public boolean method_1110() {
        return !full;
    }

    /** forEachEdge: the 12 edges of the unit cube, 4 along each axis. */
    public void method_1104(class_259.class_260 consumer) {
        if (!full) return;
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                consumer.consume(0, a, b, 1, a, b);
                consumer.consume(a, 0, b, a, 1, b);
                consumer.consume(a, b, 0, a, b, 1);
            }
        }
    }
}

package net.minecraft;

/** Stand-in for Minecraft's BlockState (class_2680): here each block has one state. */
public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.hardness;
    }

    /**
     * Every non-air block gets a full cube here; in Minecraft each block has its own outline
     * shape.
     */
    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return method_26215() ? class_265.EMPTY : class_265.FULL_CUBE;
    }
}

package net.minecraft;

/** Stand-in for Minecraft's WorldBorder (class_2784): a square of the given side around (0, 0). */
public class class_2784 {
    public double size = 5.9999968E7;

    public boolean method_11952(class_2338 pos) {
        return Math.max(Math.abs(pos.method_10263() + 0.5), Math.abs(pos.method_10260() + 0.5)) < size / 2;
    }
}

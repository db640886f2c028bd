package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Stand-in for Minecraft's DrawContext (class_332): keeps what was filled and written, at screen coordinates. */
public class class_332 {
    /** A filled rectangle's top-left corner (text null) or a text's position. */
    public record Drawn(String text, float x, float y, int color) {
    }

    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    public final List<Drawn> fills = new ArrayList<>();
    public final List<Drawn> texts = new ArrayList<>();

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(at(null, x1, y1, color));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(at(text.getString(), x, y, color));
    }

    private Drawn at(String text, int x, int y, int color) {
        Vector2f screen = matrices.transformPosition(x, y, new Vector2f());
        return new Drawn(text, screen.x, screen.y, color);
    }
}

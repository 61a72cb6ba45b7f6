// Stand-in of Minecraft's DrawContext (class_332): records each draw with its place and size, not rendering.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_332 {
    public record Draw(String what, float x, float y, float z, float size) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) record("item " + stack, x, y, 16);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (!stack.method_7960()) record("count " + stack, x, y, 16);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        // Halves the width as a float; Minecraft halves it in integers, so odd widths land half a
        // pixel apart.
        record("text " + text, centerX - textRenderer.method_1727(text.string()) / 2f, y, 8);
    }

    void record(String what, float x, float y, float size) {
        Matrix4f matrix = matrices.method_23760();
        Vector3f at = matrix.transformPosition(x, y, 0, new Vector3f());
        draws.add(new Draw(what, at.x, at.y, at.z, size * matrix.m00()));
    }
}

// Stand-in of Minecraft's CheckboxWidget (class_4286), which is its own builder here: a click flips it and
// calls back.
package net.minecraft;

public class class_4286 extends class_339 {
    private boolean checked;
    private class_8930 callback = (checkbox, checked) -> { };

    private class_4286(class_2561 message, class_327 textRenderer) {
        super(0, 0, 24 + textRenderer.method_1727(message.string()), 20, message);
    }

    public static class_4286 method_54787(class_2561 message, class_327 textRenderer) {
        return new class_4286(message, textRenderer);
    }

    public class_4286 method_54789(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public class_4286 method_54794(boolean checked) {
        this.checked = checked;
        return this;
    }

    public class_4286 method_54791(class_8930 callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Returns itself; Minecraft's build creates a separate checkbox, so builder calls after it
     * leave that checkbox unchanged.
     */
    public class_4286 method_54788() {
        return this;
    }

    @Override
    protected void method_25348(double mouseX, double mouseY) {
        checked = !checked;
        callback.onValueChange(this, checked);
    }

    public interface class_8930 {
        void onValueChange(class_4286 checkbox, boolean checked);
    }
}

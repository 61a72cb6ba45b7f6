// Stand-in of Minecraft's ClickableWidget (class_339): a box with a message; an inactive one ignores clicks.
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.record((field_22763 ? "widget " : "inactive widget ") + message, x, y, height);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any button counts and visibility goes unchecked; Minecraft's widget also needs the left
        // button and a visible widget.
        if (!field_22763 || mouseX < x || mouseY < y
                || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        method_25348(mouseX, mouseY);
        return true;
    }

    protected abstract void method_25348(double mouseX, double mouseY);
}

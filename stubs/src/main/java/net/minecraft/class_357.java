// Stand-in of Minecraft's SliderWidget (class_357): a value of 0..1 taken from the click's x.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    @Override
    protected void method_25348(double mouseX, double mouseY) {
        // Only clicks move it; Minecraft's slider also follows drags and arrow keys.
        double old = field_22753;
        field_22753 = Math.min(1.0, Math.max(0.0, (mouseX - (x + 4)) / (width - 8)));
        if (old != field_22753) method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}

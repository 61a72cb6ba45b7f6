// Stand-in of Minecraft's HandledScreen (class_465): a centred 176x166 container drawing its slots' items.
package net.minecraft;

public class class_465 extends class_437 {
    protected final class_1703 field_2797;
    protected int field_2776;
    protected int field_2800;
    protected class_1735 field_2787;

    public class_465(class_1703 handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_2787 = null;
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873;
            int y = field_2800 + slot.field_7872;
            context.method_51427(slot.method_7677(), x, y);
            context.method_51431(field_22793, slot.method_7677(), x, y);
            // The hover box is exactly 16x16; Minecraft's check reaches one pixel further on each
            // side.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) field_2787 = slot;
        }
        method_2380(context, mouseX, mouseY);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }
}

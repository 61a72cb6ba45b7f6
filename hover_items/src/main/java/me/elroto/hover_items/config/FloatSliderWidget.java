/*
 * Keeps the superclass's slider position in 0..1 and converts it to min..max whenever the value is
 * read, so the label and the setter both get the mapped float.
 */
package me.elroto.hover_items.config;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_3532;

/**
 * A slider over min..max that reads its start value from the getter and hands each new value to the setter.
 */
public class FloatSliderWidget extends class_357 {
    private final String label;
    private final Consumer<Float> setter;
    private final float min;
    private final float max;

    public FloatSliderWidget(int x, int y, int width, int height, String label, Supplier<Float> getter,
                             Consumer<Float> setter, float min, float max) {
        // The start position is the getter's value scaled into 0..1 and clamped: 1.29 in 1.0..1.4
        // gives (1.29 - 1.0) / 0.4 = 0.725.
        super(x, y, width, height, class_2561.method_43470(label),
              class_3532.method_15363((getter.get() - min) / (max - min), 0f, 1f));
        this.label = label;
        this.setter = setter;
        this.min = min;
        this.max = max;
        // Replaces the bare label passed to super with the label plus the value before the first
        // render.
        method_25346();
    }

    private float value() {
        return min + (max - min) * (float) this.field_22753;
    }

    @Override
    protected void method_25346() {
        // Locale.ROOT keeps a dot as the decimal separator whatever the system locale is.
        this.method_25355(class_2561.method_43470(label + ": " + String.format(Locale.ROOT, "%.2f", value())));
    }

    @Override
    protected void method_25344() {
        setter.accept(value());
    }
}

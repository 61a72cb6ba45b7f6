/*
 * Settings screen that edits the config object returned by HoverItemsConfigManager.get() in place:
 * method_25426 builds checkboxes, sliders and a text field whose lambdas write straight into its
 * fields, and the checkboxes also flip field_22763 on the widgets that depend on them. The
 * duration text is only parsed and stored in method_25419, which then saves and returns to the
 * parent screen.
 */
package me.elroto.hover_items.config;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

public class HoverItemsConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Assigned in method_25426, not the constructor; the widget lambdas read and write it when
     * events fire.
     */
    private HoverItemsConfig config;
    private FloatSliderWidget bounceAmountSlider;
    private FloatSliderWidget pickupSpeedSlider;
    private class_342 bounceDurationField;

    public HoverItemsConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Hover Items"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.config = HoverItemsConfigManager.get();

        // Rows sit 24 pixels apart below startY, which is a quarter of the height: a 240-high
        // screen gives rows at 60, 84, 108 and on to 228.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;

        // Enable toggle
        class_4286 enable = class_4286.method_54787(class_2561.method_43470("Enable mod"), this.field_22793)
            .method_54789(centerX - 100, startY)
            .method_54794(config.enabled)
            .method_54791((checkbox, value) -> config.enabled = value)
            .method_54788();
        this.method_37063(enable);

        // Hover scale slider
        FloatSliderWidget scale = new FloatSliderWidget(
            centerX - 100, startY + 24, 200, 20,
            "Scale",
            () -> config.hoverScale,
            v -> config.hoverScale = v,
            1.0f, 1.4f
        );
        this.method_37063(scale);

        // Hover speed slider (0.05..0.4 per frame)
        FloatSliderWidget speed = new FloatSliderWidget(
            centerX - 100, startY + 48, 200, 20,
            "Hover speed",
            () -> config.hoverSpeed,
            v -> config.hoverSpeed = v,
            0.05f, 0.4f
        );
        this.method_37063(speed);

        // Pickup animation toggle
        class_4286 pickup = class_4286.method_54787(class_2561.method_43470("Pickup animation"), this.field_22793)
            .method_54789(centerX - 100, startY + 72)
            .method_54794(config.pickupAnimation)
            .method_54791((checkbox, value) -> {
                config.pickupAnimation = value;
                // The slider is assigned further down this method, so the guard keeps an early
                // toggle from dereferencing null.
                if (pickupSpeedSlider != null) {
                    pickupSpeedSlider.field_22763 = value;
                }
            })
            .method_54788();
        this.method_37063(pickup);

        // Pickup return speed slider (active only when pickupAnimation == true)
        pickupSpeedSlider = new FloatSliderWidget(
            centerX - 100, startY + 96, 200, 20,
            "Pickup speed",
            () -> config.pickupSpeed,
            v -> config.pickupSpeed = v,
            0.05f, 0.4f
        );
        // Sets the starting state from the stored flag; the checkbox lambda only changes it on
        // later toggles.
        pickupSpeedSlider.field_22763 = config.pickupAnimation;
        this.method_37063(pickupSpeedSlider);

        // Bounce amount slider (active only when bounce enabled)
        bounceAmountSlider = new FloatSliderWidget(
            centerX - 100, startY + 144, 200, 20,
            "Bounce amount",
            () -> config.bounceAmount,
            v -> config.bounceAmount = v,
            0.0f, 0.2f
        );
        bounceAmountSlider.field_22763 = config.bounce;
        this.method_37063(bounceAmountSlider);

        // Built after the slider it controls, though drawn above it at startY + 120;
        // bounceDurationField is still unassigned at this point, hence its null check.
        class_4286 bounce = class_4286.method_54787(class_2561.method_43470("Bounce"), this.field_22793)
            .method_54789(centerX - 100, startY + 120)
            .method_54794(config.bounce)
            .method_54791((checkbox, value) -> {
                config.bounce = value;
                if (bounceAmountSlider != null) {
                    bounceAmountSlider.field_22763 = value;
                }
                if (bounceDurationField != null) {
                    bounceDurationField.field_22763 = value;
                }
            })
            .method_54788();
        this.method_37063(bounce);

        // Single duration input: number in milliseconds
        bounceDurationField = new class_342(this.field_22793, centerX - 100, startY + 168, 200, 20, class_2561.method_43470("Bounce duration (ms)"));
        bounceDurationField.method_1880(5);
        // Math.max keeps the shown value at least 1 even for a zero or negative setting; the 50 to
        // 5000 clamp is applied only on close.
        bounceDurationField.method_1852(Integer.toString(Math.max(1, config.bounceDurationMs)));
        bounceDurationField.field_22763 = config.bounce;
        this.method_37063(bounceDurationField);

        // Done button
        class_4185 done = class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419()).method_46434(centerX - 100, this.field_22790 - 28, 200, 20).method_46431();
        this.method_37063(done);
    }

    @Override
    public void method_25419() {
        // apply bounce duration from single field (ms)
        if (bounceDurationField != null) {
            // Trim then parse: " 250 " stores 250, "abc" or an empty field falls back to 300, 20
            // is raised to 50 and 9000 is cut to 5000.
            String text = bounceDurationField.method_1882().trim();
            int ms;
            try { ms = Integer.parseInt(text); } catch (NumberFormatException e) { ms = 300; }
            if (ms < 50) ms = 50; else if (ms > 5000) ms = 5000;
            config.bounceDurationMs = ms;
        }
        // The lambdas already wrote the other edits into config, so this one save persists them
        // all.
        HoverItemsConfigManager.save();

        class_310 client = this.field_22787;
        if (client != null) client.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    this.method_52752(context);
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn last so it sits over the background and widgets, centered at y = 20
        // in white.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }

}

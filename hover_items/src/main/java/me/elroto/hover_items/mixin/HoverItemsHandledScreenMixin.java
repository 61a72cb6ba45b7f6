/*
 * Mixin into class_465 that, at the head of method_2380, redraws the hovered slot's item at an
 * animated scale through HoverItemsRenderer. Each call reads the config and the cursor stack. A
 * filled slot hovered with an empty cursor grows, and the growth restarts on a new hover or a
 * changed item. On leaving, the last item shrinks from its last drawn scale back to 1 when
 * pickupAnimation is on. The unique fields carry this state between calls, and hover_items$clear
 * returns them to idle.
 */
package me.elroto.hover_items.mixin;

import me.elroto.hover_items.client.HoverItemsRenderer;
import me.elroto.hover_items.config.HoverItemsConfig;
import me.elroto.hover_items.config.HoverItemsConfigManager;

import net.minecraft.class_156;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HoverItemsHandledScreenMixin {

    /**
     * Only read here: the first two are added to slot offsets to place the item on screen, and
     * field_2787 is taken as the slot under the cursor.
     */
    @Shadow protected int field_2776;
    @Shadow protected int field_2800;
    @Shadow protected class_1735 field_2787;

    @Unique private class_1735 hover_items$lastSlot;
    /**
     * Holds method_7972 of the hovered stack, compared each call via method_7973; field_8037 is
     * the idle value that clear restores.
     */
    @Unique private class_1799 hover_items$lastStack = class_1799.field_8037;
    @Unique private float hover_items$hoverProgress; // 0 -> 1 grow phase
    @Unique private float hover_items$releaseProgress; // 0 -> 1 shrink phase
    /**
     * Overwritten by every hover-scale call, so the release starts from the scale last drawn.
     */
    @Unique private float hover_items$releaseStartScale = 1.0f;
    @Unique private boolean hover_items$releasing;
    @Unique private boolean hover_items$wasHovering;
    @Unique private long hover_items$hoverStartTimeMs;

    @Inject(method = "method_2380(Lnet/minecraft/class_332;II)V", at = @At("HEAD"))
    private void hover_items$drawHover(class_332 context, int mouseX, int mouseY, CallbackInfo ci) {
        HoverItemsConfig config = HoverItemsConfigManager.get();
        // Resetting while disabled means that re-enabling starts a fresh grow rather than
        // resuming.
        if (!config.enabled) {
            hover_items$clear();
            return;
        }

            class_310 client = class_310.method_1551();
    if (client == null || client.field_1724 == null) {
        hover_items$clear();
        return;
    }

    // If the player is holding an item under the cursor, disable hover animations
    class_1799 cursorStack = client.field_1724.field_7512.method_34255();
    class_1735 slot = this.field_2787;
    boolean hasCursorStack = !cursorStack.method_7960();
    // Hovering needs a slot, an empty cursor and a non-empty slot stack; otherwise the release
    // branch runs.
    boolean hovering = slot != null && !hasCursorStack && !slot.method_7677().method_7960();

        if (hovering) {
            class_1799 stack = slot.method_7677();
            boolean newSession = !hover_items$wasHovering;
            // Moving straight from one filled slot to another keeps wasHovering true, but the slot
            // check still restarts the animation.
            boolean changedItem = (slot != hover_items$lastSlot)
                                || !class_1799.method_7973(stack, hover_items$lastStack);
            if (newSession || changedItem) {
                hover_items$lastSlot = slot;
                hover_items$lastStack = stack.method_7972();
                hover_items$hoverProgress = 0f;     // restart grow from 0 each session/change
                hover_items$releaseProgress = 0f;   // cancel any release
                hover_items$releasing = false;
                hover_items$hoverStartTimeMs = class_156.method_658();
            }

            float scale = hover_items$getHoverScale(config);
            int renderX = this.field_2776 + slot.field_7873;
            int renderY = this.field_2800 + slot.field_7872;
            HoverItemsRenderer.renderScaledItem(context, client, stack, renderX, renderY, scale);
            
            hover_items$wasHovering = true;
        } else {
            hover_items$wasHovering = false;
            if (config.pickupAnimation && hover_items$lastSlot != null && !hover_items$lastStack.method_7960()) {
                float scale = hover_items$getReleaseScale(config);
                // The release ends when the eased scale reaches 1. If the hover ended during an
                // undershoot below 1, e.g. 0.8, the first release value is under 1 and the state
                // clears at once.
                if (scale > 1.0f) {
                    int renderX = this.field_2776 + hover_items$lastSlot.field_7873;
                    int renderY = this.field_2800 + hover_items$lastSlot.field_7872;
                    HoverItemsRenderer.renderScaledItem(context, client, hover_items$lastStack, renderX, renderY, scale);
                } else {
                    hover_items$clear();
                }
            } else {
                hover_items$clear();
            }
        }
    }

    @Unique
    private float hover_items$getHoverScale(HoverItemsConfig config) {
        // A zero or negative hoverScale falls back to 1, meaning no growth.
        float targetScale = config.hoverScale <= 0 ? 1.0f : config.hoverScale;
        float t;
        // With bounce active, progress follows wall-clock time: with a 100 ms duration, 50 ms
        // after hover start gives t = 0.5, and t stays at 1 from 100 ms on.
        if (config.bounce && config.bounceAmount > 0.0f && config.bounceDurationMs > 0) {
            long elapsed = class_156.method_658() - hover_items$hoverStartTimeMs;
            if (elapsed < 0) elapsed = 0;
            float u = (float) elapsed / config.bounceDurationMs;
            t = class_3532.method_15363(u, 0f, 1f);
            hover_items$hoverProgress = t;
        } else {
            // Otherwise progress grows by hoverSpeed each call: at 0.4 it goes 0.4, 0.8, 1.0, so
            // three calls finish the grow.
            float speed = config.hoverSpeed;
            if (speed <= 0) speed = 0.1f;
            hover_items$hoverProgress = class_3532.method_15363(hover_items$hoverProgress + speed, 0f, 1f);
            t = hover_items$hoverProgress;
        }
        float scale;
        if (config.bounce && config.bounceAmount > 0.0f) {
            // Defaults traced: bounceAmount 0.08 gives ampNorm 0.4, so with hoverScale 1.29 the
            // item grows to 1.53, dips to 1.17, then settles at 1.29.
            float ampNorm = class_3532.method_15363(config.bounceAmount / 0.2f, 0f, 1f);
            float overshoot = targetScale + (0.6f * ampNorm);
            float undershoot = targetScale - (0.3f * ampNorm);
            if (undershoot < 0.3f) undershoot = 0.3f;

            // Phase 0: 0.00 -> 0.25 grow to overshoot
            if (t < 0.25f) {
                float u = t / 0.25f;
                // Smoothstep u^2(3 - 2u) has zero slope at both ends of each phase, so the phase
                // joins do not jump in speed.
                float eased = u * u * (3f - 2f * u);
                scale = class_3532.method_16439(eased, 1.0f, overshoot);
            }
            // Phase 1: 0.25 -> 0.60 undershoot
            else if (t < 0.6f) {
                float u = (t - 0.25f) / 0.35f;
                float eased = u * u * (3f - 2f * u);
                scale = class_3532.method_16439(eased, overshoot, undershoot);
            }
            // Phase 2: 0.60 -> 1.00 return to target
            else {
                float u = (t - 0.6f) / 0.4f;
                u = u < 0f ? 0f : (u > 1f ? 1f : u);
                float eased = u * u * (3f - 2f * u);
                scale = class_3532.method_16439(eased, undershoot, targetScale);
            }
        } else {
            float eased = t * t * (3f - 2f * t);
            scale = class_3532.method_16439(eased, 1.0f, targetScale);
        }
        hover_items$releaseStartScale = scale;
        return scale;
    }

    @Unique
    private float hover_items$getReleaseScale(HoverItemsConfig config) {
        // releasing stays true until clear or a new hover resets it, so progress is zeroed only on
        // the first release call.
        if (!hover_items$releasing) {
            hover_items$releasing = true;
            hover_items$releaseProgress = 0f;
        }
        float speed = config.pickupSpeed;
        if (speed <= 0) speed = 0.15f;
        // At the default pickupSpeed of 0.05, progress reaches 1 after 20 calls; a zero or
        // negative speed falls back to 0.15.
        hover_items$releaseProgress = class_3532.method_15363(hover_items$releaseProgress + speed, 0f, 1f);
        float t = hover_items$releaseProgress;
        // smoothstep ease: t^2 * (3 - 2t)
        float eased = t * t * (3f - 2f * t);
        return class_3532.method_16439(eased, hover_items$releaseStartScale, 1.0f);
    }

    @Unique
    private void hover_items$clear() {
        // Returns every animation field to idle, so the next hover counts as a new session.
        hover_items$lastSlot = null;
        hover_items$lastStack = class_1799.field_8037;
        hover_items$hoverProgress = 0f;
        hover_items$releaseProgress = 0f;
        hover_items$releaseStartScale = 1.0f;
        hover_items$releasing = false;
        hover_items$wasHovering = false;
        hover_items$hoverStartTimeMs = 0L;
    }
}

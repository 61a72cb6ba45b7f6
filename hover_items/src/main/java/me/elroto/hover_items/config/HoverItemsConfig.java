package me.elroto.hover_items.config;

/**
 * Mutable settings holder; the screen writes these fields directly and the mixin reads them every
 * frame.
 */
public class HoverItemsConfig {
    public boolean enabled = true;
    public float hoverScale = 1.29f;   // target scale when hovering
    public float hoverSpeed = 0.4f;     // higher = faster
    public boolean pickupAnimation = true; // enable smooth return when leaving slot
    public float pickupSpeed = 0.05f;    // higher = faster return
    public boolean bounce = true;        // enable playful bounce
    public float bounceAmount = 0.08f;   // strength of the overshoot/undershoot
    /**
     * Used as the time base of the bounce curve, so zero or less falls back to frame-stepped
     * growth.
     */
    public int bounceDurationMs = 100;   // single parameter: bounce animation length
}

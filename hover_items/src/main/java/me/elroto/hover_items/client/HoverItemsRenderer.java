/*
 * Draws an item stack at a GUI position scaled about its own 16x16 center, lifted in z, then
 * restores the transform so later drawing is unaffected.
 */
package me.elroto.hover_items.client;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;

public final class HoverItemsRenderer {
    private HoverItemsRenderer() {
    }

    public static void renderScaledItem(class_332 context, class_310 client, class_1799 stack, int x, int y, float scale) {
        if (client == null || stack.method_7960()) {
            return;
        }
        class_4587 matrices = context.method_51448();
        matrices.method_22903();

        float centerX = x + 8.0F;
        float centerY = y + 8.0F;

        // Scale the 16x16 item around its center, raised in z so it draws on top
        matrices.method_46416(centerX, centerY, 200.0F);
        matrices.method_22905(scale, scale, 1.0F);
        // With scale 2, the local corner (0,0) lands at x-8, y-8, so the item grows evenly in
        // every direction.
        matrices.method_46416(-8.0F, -8.0F, 0.0F);

        context.method_51427(stack, 0, 0);
        context.method_51431(client.field_1772, stack, 0, 0);

        matrices.method_22909();
    }
}

/*
 * Client entry point; on client initialization it calls HoverItemsConfigManager.load() so the
 * stored settings are in place.
 */
package me.elroto.hover_items;

import me.elroto.hover_items.config.HoverItemsConfigManager;

import net.fabricmc.api.ClientModInitializer;

public class HoverItemsClient implements ClientModInitializer {

	public static final String MOD_ID = "hover_items";

    @Override
    public void onInitializeClient() {

        // Load config on startup
        HoverItemsConfigManager.load();
    }
}

/*
 * Common-side entry point; its onInitialize body is empty, so it does nothing.
 */
package me.elroto.hover_items;

import net.fabricmc.api.ModInitializer;

public class Hover_items implements ModInitializer {
	@Override
	public void onInitialize() {

		
	}
}

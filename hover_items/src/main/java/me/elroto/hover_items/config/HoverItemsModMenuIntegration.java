/*
 * Mod Menu hook; the constructor reference builds a HoverItemsConfigScreen with the calling screen
 * as its parent.
 */
package me.elroto.hover_items.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class HoverItemsModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return HoverItemsConfigScreen::new;
    }
}

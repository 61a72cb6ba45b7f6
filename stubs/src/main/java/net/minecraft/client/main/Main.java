// Stand-in of Minecraft's main, for the start: run with the loader agent, it plays the host's part and prints
// what each frame draws.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        for (ModInitializer mod : Loader.getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : Loader.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();

        class_1703 handler = client.field_1724.field_7512;
        handler.field_7761.add(new class_1735(new class_1799("diamond", 3), 8, 18));
        handler.field_7761.add(new class_1735(class_1799.field_8037, 26, 18));
        class_465 chest = new class_465(handler, class_2561.method_43470("Chest"));
        client.method_1507(chest);
        // Unlike Minecraft's main, which launches the game, this just prints 16 frames 20 ms
        // apart, the first eight with the mouse on the diamond, then the settings screen.
        for (int frame = 0; frame < 16; frame++, Thread.sleep(20)) {
            render(chest, "frame " + frame + (frame < 8 ? ", mouse on the diamond" : ""), frame < 8 ? 245 : 0, 120);
        }

        client.method_1507(Loader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(chest));
        render(client.field_1755, "settings screen", 0, 0);
        client.field_1755.method_25419();
        System.out.println("settings closed: " + (client.field_1755 == chest ? "back to the chest" : client.field_1755));
    }

    private static void render(class_437 screen, String label, int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        System.out.println(label);
        context.draws.forEach(draw -> System.out.println("  " + draw));
    }
}

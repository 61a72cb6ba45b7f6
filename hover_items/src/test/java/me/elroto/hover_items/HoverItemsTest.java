/*
 * Boots the mod through the loader's entrypoints against a chest screen whose draws are recorded,
 * then drives it by clicking the settings screen at fixed points and by rendering chest frames
 * that reveal the diamond's enlarged copy. Each test starts with no config file. start reruns
 * every main and client entrypoint and then refreshes the config field, since a reload may replace
 * the object.
 */
package me.elroto.hover_items;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.nio.file.Path;
import me.elroto.hover_items.config.HoverItemsConfig;
import me.elroto.hover_items.config.HoverItemsConfigManager;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** In the 640x360 window settings widgets start at (220, 90); the diamond's slot is at (240, 115). */
class HoverItemsTest {
    /**
     * Must be the file the manager uses, or deleting it would not give defaults.
     */
    static final Path FILE = Path.of("config", "hover_items.json");
    final class_310 client = new class_310();
    final class_1703 handler = new class_1703();
    final class_465 screen = new class_465(handler, class_2561.method_43470("Chest"));
    HoverItemsConfig config;

    HoverItemsConfig start() throws Exception {
        for (ModInitializer mod : Loader.getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : Loader.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        return config = HoverItemsConfigManager.get();
    }

    @BeforeEach
    void startWithoutFile() throws Exception {
        // Slot positions are relative to the container, which init centres at ((640 - 176) / 2,
        // (360 - 166) / 2) = (232, 97), so the empty slot lands at (258, 115).
        client.field_1724 = new class_746();
        client.field_1724.field_7512 = handler;
        handler.field_7761.add(new class_1735(new class_1799("diamond", 3), 8, 18));
        handler.field_7761.add(new class_1735(class_1799.field_8037, 26, 18));
        client.method_1507(screen);
        // Deleted before start so the load finds no file and keeps defaults.
        Files.deleteIfExists(FILE);
        start();
    }

    class_437 openSettings() throws Exception {
        client.method_1507(Loader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(screen));
        return client.field_1755;
    }

    void closeWithDuration(String text) throws Exception {
        class_437 settings = openSettings();
        ((class_342) settings.method_25396().get(7)).method_1852(text);
        assertTrue(settings.method_25402(320, 340, 0)); // Done
    }

    /** Renders a frame; gives the scale of the diamond redrawn above the slots, centred on its slot, or 0. */
    float frame(int mouseX) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, 120, 0);
        for (class_332.Draw draw : context.draws) {
            // A positive z separates the raised copy from the slot's own item, which is recorded
            // at z 0.
            if (draw.z() > 0 && draw.what().equals("item 3 diamond")) {
                // The centre is the corner plus half the size, so with 16 px icons the diamond
                // slot at (240, 115) centres at (248, 123) whatever the scale; for example, a
                // 20.64 px draw means scale 1.29.
                assertEquals(248, draw.x() + draw.size() / 2, 1e-3);
                assertEquals(123, draw.y() + draw.size() / 2, 1e-3);
                return draw.size() / 16;
            }
        }
        return 0;
    }

    @Test
    void startRunsOnDefaultsWithoutOrWithABrokenFile() throws Exception {
        String defaults = new Gson().toJson(new HoverItemsConfig());
        assertEquals(defaults, new Gson().toJson(config));
        Files.createDirectories(FILE.getParent());
        // Truncated JSON; hoverScale is changed in memory first, so a start that kept the old
        // object instead of defaults would fail the check.
        Files.writeString(FILE, "{ \"hoverScale\": ");
        config.hoverScale = 1.1f;
        assertEquals(defaults, new Gson().toJson(start()));
    }

    @Test
    void settingsScreenTogglesAndSlides() throws Exception {
        class_437 settings = openSettings();
        class_332 context = new class_332();
        settings.method_25394(context, 0, 0, 0);
        assertEquals("text Hover Items", context.draws.get(context.draws.size() - 1).what());
        // The third draw is expected to be the scale slider at its default of 1.29.
        assertEquals("widget Scale: 1.29", context.draws.get(2).what());

        settings.method_25402(225, 165, 0); // Pickup animation off: its slider ignores clicks
        assertFalse(config.pickupAnimation);
        assertFalse(settings.method_25402(320, 190, 0));
        settings.method_25402(225, 165, 0);
        assertTrue(settings.method_25402(320, 190, 0)); // the middle of 0.05..0.4
        // Slider position 0.5 gives 0.05 + 0.5 × (0.4 - 0.05) = 0.225.
        assertEquals(0.225f, config.pickupSpeed, 1e-4);

        settings.method_25402(225, 215, 0); // Bounce off: its slider and the duration field too
        assertFalse(config.bounce);
        assertFalse(settings.method_25402(320, 240, 0));
        assertFalse(settings.method_25396().get(7).field_22763);
        settings.method_25402(225, 215, 0);
        assertTrue(settings.method_25396().get(7).field_22763);
        assertTrue(settings.method_25402(320, 240, 0));
    }

    @Test
    void doneSavesAndTheNextStartReadsItBack() throws Exception {
        openSettings().method_25402(320, 120, 0); // Scale: the middle of 1.0..1.4
        closeWithDuration("750");
        assertSame(screen, client.field_1755);
        // Changed in memory, so the 1.2 seen after start (1.0 + 0.5 × 0.4) can only come from the
        // saved file.
        config.hoverScale = 1.0f;
        assertEquals(1.2f, start().hoverScale, 1e-4);
        assertEquals(750, config.bounceDurationMs);
    }

    @Test
    void doneAppliesTheDurationRules() throws Exception {
        String[] texts = {"", "abc", "20", "99999"};
        // Expected: blank or non-numeric text gives 300, and numbers are clamped into 50..5000.
        int[] durations = {300, 300, 50, 5000};
        for (int i = 0; i < texts.length; i++) {
            closeWithDuration(texts[i]);
            assertEquals(durations[i], config.bounceDurationMs, texts[i]);
        }
    }

    @Test
    void hoverGrowsSmoothlyToTheScale() {
        config.bounce = false;
        float first = frame(245);
        float second = frame(245);
        // Two back-to-back frames must grow strictly yet stay short of 1.29, and the third must
        // have reached it.
        assertTrue(1 < first && first < second && second < 1.29f, first + " " + second);
        assertEquals(1.29f, frame(245), 1e-5);
    }

    @Test
    void bounceOvershootsDipsAndSettles() throws Exception {
        config.bounceDurationMs = 500; // 0.08 of 0.2 with scale 1.29: up to 1.53, down to 1.17
        float peak = 0;
        float dip = 2;
        // Samples a frame about every 5 ms for 600 ms, past the 500 ms bounce, so the last frame
        // should have settled.
        for (long start = System.nanoTime(); System.nanoTime() - start < 600_000_000L; Thread.sleep(5)) {
            float scale = frame(245);
            peak = Math.max(peak, scale);
            // The dip only counts once the peak has passed 1.45, so the first rising frames are
            // not taken for it.
            if (peak > 1.45f) dip = Math.min(dip, scale);
        }
        assertTrue(peak > 1.45f && peak <= 1.5301f, "peak " + peak);
        assertTrue(dip < 1.22f && dip >= 1.1699f, "dip " + dip);
        assertEquals(1.29f, frame(245), 1e-5);
    }

    @Test
    void releaseShrinksBackFromTheLastScale() {
        config.bounce = false;
        config.pickupSpeed = 0.4f;
        frame(245);
        float last = frame(245);
        // With the mouse off the slots, the copy must shrink from its last scale instead of
        // restarting.
        float first = frame(0);
        float second = frame(0);
        assertTrue(1 < second && second < first && first < last, last + " " + first + " " + second);
        assertEquals(0, frame(0));
        // Without the pickup animation, leaving the slot drops the copy at once.
        config.pickupAnimation = false;
        frame(245);
        assertEquals(0, frame(0));
    }

    @Test
    void nothingEnlargedWhenDisabledCarryingOrOnAnEmptySlot() {
        // 263 lies over the empty slot, which spans 258..273.
        assertEquals(0, frame(263));
        config.enabled = false;
        assertEquals(0, frame(245));
        config.enabled = true;
        // A stack on the cursor counts as carrying.
        handler.method_34254(new class_1799("apple", 1));
        assertEquals(0, frame(245));
    }
}

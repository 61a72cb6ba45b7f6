/*
 * Keeps the single live settings object in a static field and moves it to and from config/<mod
 * id>.json, relative to the working directory, as pretty-printed JSON through Gson. load swaps in
 * a new object, so a reference taken from get before a load no longer sees what later changes or
 * saves touch.
 */
package me.elroto.hover_items.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.elroto.hover_items.HoverItemsClient;

public final class HoverItemsConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = Path.of("config", HoverItemsClient.MOD_ID + ".json");
    private static HoverItemsConfig config = new HoverItemsConfig();

    private HoverItemsConfigManager() {
    }

    public static HoverItemsConfig get() {
        return config;
    }

    public static void load() {
        // Reset first, so a missing, empty or broken file yields fresh defaults instead of the
        // previous settings; Gson gives null for an empty string, which the null check below keeps
        // out.
        config = new HoverItemsConfig();
        if (!Files.exists(PATH)) return;
        try {
            HoverItemsConfig loaded = GSON.fromJson(Files.readString(PATH), HoverItemsConfig.class);
            if (loaded != null) config = loaded;
        } catch (IOException | JsonParseException e) {
            // A broken file must not stop the game; the defaults stay.
            System.err.println("Could not read " + PATH + ": " + e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(config));
        } catch (IOException e) {
            System.err.println("Could not save " + PATH + ": " + e);
        }
    }
}

// Stand-in of Minecraft's Text (class_2561): a plain string; a translatable text shows its key.
package net.minecraft;

public record class_2561(String string) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    @Override
    public String toString() {
        return string;
    }
}

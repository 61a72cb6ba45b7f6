// Stand-in of Minecraft's ItemStack (class_1799): an item name and a count.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final String item;
    private final int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /**
     * Compares name and count only; Minecraft's also compares the stacks' attached data.
     */
    public static boolean method_7973(class_1799 left, class_1799 right) {
        return Objects.equals(left.item, right.item) && left.count == right.count;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}

// Stand-in for the game client: the player, text renderer and window that the HUD code reads.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public Object field_1724 = new Object(); // the player; the HUD only checks that there is one
    public class_327 field_1772 = new class_327(); // text renderer
    private final class_1041 window;

    public class_310(int scaledWidth, int scaledHeight) {
        window = new class_1041(scaledWidth, scaledHeight);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}

// Stand-in for the game's draw context: in place of drawing, it keeps the last text drawn, where
// and in which colour.
package net.minecraft;

public class class_332 {
    public String text;
    public int x;
    public int y;
    public int color;

    // text with shadow at x, y; returns the x where it ends
    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        this.text = text.toString();
        this.x = x;
        this.y = y;
        this.color = color;
        return x + renderer.method_27525(text);
    }

    // text with shadow centered on x
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
        method_27535(renderer, text, x - renderer.method_27525(text) / 2, y, color);
    }
}

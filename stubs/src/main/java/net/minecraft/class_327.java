// Stand-in for the game's text renderer: every glyph is 5 pixels wide plus 1 of spacing.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        return 6 * text.toString().length();
    }
}

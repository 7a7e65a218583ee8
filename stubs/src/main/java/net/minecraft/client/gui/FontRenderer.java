// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.gui;

/** Measures 6 per character and draws nothing. */
public class FontRenderer {
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }
}

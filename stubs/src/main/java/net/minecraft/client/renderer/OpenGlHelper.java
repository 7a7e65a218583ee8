// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 0x84C1;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    public static void func_77475_a(int textureUnit, float x, float y) {
        lastBrightnessX = x;
        lastBrightnessY = y;
    }
}

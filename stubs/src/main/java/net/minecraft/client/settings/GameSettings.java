// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.settings;

public class GameSettings {
    public final KeyBinding field_74314_A = new KeyBinding();
}

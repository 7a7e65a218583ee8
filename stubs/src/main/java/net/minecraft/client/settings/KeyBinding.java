// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.settings;

public class KeyBinding {
    public boolean field_74513_e;
}

// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String field_74515_c;
    public boolean field_74513_e;

    public KeyBinding(String description) {
        this.field_74515_c = description;
    }
}

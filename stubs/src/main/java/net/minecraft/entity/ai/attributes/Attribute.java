// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    public final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}

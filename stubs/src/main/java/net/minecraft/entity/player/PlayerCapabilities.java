// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75100_b;
    public boolean field_75098_d;
}

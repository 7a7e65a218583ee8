// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.network;

public class NetServerHandler {
    /** Ticks the player has floated; the host kicks a player at 80. */
    public int field_72572_g;
}

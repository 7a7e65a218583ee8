// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.network.packet;

public abstract class Packet {
}

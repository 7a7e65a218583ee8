// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet {
    public String field_73630_a;
    public byte[] field_73629_c;

    public Packet250CustomPayload(String channel, byte[] data) {
        this.field_73630_a = channel;
        this.field_73629_c = data;
    }
}

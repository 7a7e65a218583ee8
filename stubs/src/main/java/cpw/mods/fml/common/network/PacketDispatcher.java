// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher {
    public static Packet250CustomPayload getPacket(String channel, byte[] data) {
        return new Packet250CustomPayload(channel, data);
    }

    /** Hands the packet at once to its channel's handler, with the local player as the sender. */
    public static void sendPacketToServer(Packet packet) {
        Packet250CustomPayload payload = (Packet250CustomPayload) packet;
        IPacketHandler handler = NetworkRegistry.HANDLERS.get(payload.field_73630_a);
        if (handler != null) {
            handler.onPacketData(null, payload, (Player) Minecraft.func_71410_x().field_71439_g);
        }
    }
}

// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

/** Packet handlers by channel, as the loader registers them from @NetworkMod. */
public class NetworkRegistry {
    public static final Map<String, IPacketHandler> HANDLERS = new HashMap<String, IPacketHandler>();

    public static void registerChannel(IPacketHandler handler, String channel) {
        HANDLERS.put(channel, handler);
    }
}

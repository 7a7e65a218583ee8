// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class TickRegistry {
    public static final Map<Side, List<ITickHandler>> HANDLERS = new EnumMap<Side, List<ITickHandler>>(Side.class);

    static {
        for (Side side : Side.values()) {
            HANDLERS.put(side, new ArrayList<ITickHandler>());
        }
    }

    public static void registerTickHandler(ITickHandler handler, Side side) {
        HANDLERS.get(side).add(handler);
    }
}

// Stand-in for the host (Forge): only what the mod calls, not the real class.
package net.minecraftforge.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

@SideOnly(Side.CLIENT)
public class MinecraftForgeClient {
    public static final Map<Integer, IItemRenderer> ITEM_RENDERERS = new HashMap<Integer, IItemRenderer>();

    public static void registerItemRenderer(int itemID, IItemRenderer renderer) {
        ITEM_RENDERERS.put(itemID, renderer);
    }
}

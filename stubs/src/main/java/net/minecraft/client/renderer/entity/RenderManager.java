// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();

    @SuppressWarnings("rawtypes")
    public final Map field_78729_o = new HashMap();
    public float field_78735_i;
    public float field_78732_j;
    public final FontRenderer field_78736_p = new FontRenderer();
}

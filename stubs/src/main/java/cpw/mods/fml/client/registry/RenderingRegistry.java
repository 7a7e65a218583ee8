// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderingRegistry {
    @SuppressWarnings("unchecked")
    public static void registerEntityRenderingHandler(Class<?> entityClass, Render renderer) {
        RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
        renderer.func_76976_a(RenderManager.field_78727_a);
    }
}

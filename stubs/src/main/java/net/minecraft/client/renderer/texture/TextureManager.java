// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /**
     * A texture of a mod's own domain must be on the class path (assets/domain/path); the
     * minecraft domain's are the host's and are not looked up. Nothing is bound.
     */
    public void func_110577_a(ResourceLocation location) {
        if (!"minecraft".equals(location.func_110624_b()) && TextureManager.class.getResource(
                "/assets/" + location.func_110624_b() + "/" + location.func_110623_a()) == null) {
            throw new RuntimeException("missing texture " + location);
        }
    }
}

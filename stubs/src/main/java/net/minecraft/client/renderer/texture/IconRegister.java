// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister {
    Icon func_94245_a(String name);
}

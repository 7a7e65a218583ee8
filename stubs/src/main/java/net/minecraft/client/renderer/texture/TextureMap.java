// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

/** The item icons: each is found as assets/domain/textures/items/name.png, or the lookup throws. */
public class TextureMap implements IconRegister {
    @Override
    public Icon func_94245_a(String name) {
        ResourceLocation icon = new ResourceLocation(name);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(
                new ResourceLocation(icon.func_110624_b(), "textures/items/" + icon.func_110623_a() + ".png"));
        return new Icon() {
            public float func_94209_e() {
                return 0.0F;
            }

            public float func_94212_f() {
                return 1.0F;
            }

            public float func_94206_g() {
                return 0.0F;
            }

            public float func_94210_h() {
                return 1.0F;
            }
        };
    }
}

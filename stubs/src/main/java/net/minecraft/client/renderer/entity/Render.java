// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    protected RenderManager field_76990_c;
    protected float field_76989_e;

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    protected abstract ResourceLocation func_110775_a(Entity entity);

    protected void func_110777_b(Entity entity) {
        func_110776_a(func_110775_a(entity));
    }

    protected void func_110776_a(ResourceLocation location) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
    }

    public void func_76976_a(RenderManager manager) {
        this.field_76990_c = manager;
    }

    public FontRenderer func_76983_a() {
        return field_76990_c.field_78736_p;
    }
}

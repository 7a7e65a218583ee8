// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.ResourceLocation;

public class RenderArrow extends Render {
    private static final ResourceLocation ARROW = new ResourceLocation("textures/entity/arrow.png");

    public void func_76999_a(EntityArrow arrow, double x, double y, double z, float yaw, float partialTicks) {
        func_110777_b(arrow);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        func_76999_a((EntityArrow) entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation func_110779_a(EntityArrow arrow) {
        return ARROW;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return func_110779_a((EntityArrow) entity);
    }
}

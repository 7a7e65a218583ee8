// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class RenderSnowball extends Render {
    private static final ResourceLocation ITEMS = new ResourceLocation("textures/atlas/items.png");

    public final Item field_94151_a;

    public RenderSnowball(Item item) {
        this.field_94151_a = item;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        func_110777_b(entity);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return ITEMS;
    }
}

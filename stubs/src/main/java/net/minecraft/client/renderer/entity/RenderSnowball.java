// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** Draws the item's icon as a square facing the camera. */
public class RenderSnowball extends Render {
    private static final ResourceLocation ITEMS = new ResourceLocation("textures/atlas/items.png");

    public final Item field_94151_a;

    public RenderSnowball(Item item) {
        this.field_94151_a = item;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        Icon icon = field_94151_a.func_77618_c(0, 0);
        func_110777_b(entity);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        GL11.glRotatef(180.0F - field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(-0.5, -0.25, 0.0, icon.func_94209_e(), icon.func_94210_h());
        t.func_78374_a(0.5, -0.25, 0.0, icon.func_94212_f(), icon.func_94210_h());
        t.func_78374_a(0.5, 0.75, 0.0, icon.func_94212_f(), icon.func_94206_g());
        t.func_78374_a(-0.5, 0.75, 0.0, icon.func_94209_e(), icon.func_94206_g());
        t.func_78381_a();
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return ITEMS;
    }
}

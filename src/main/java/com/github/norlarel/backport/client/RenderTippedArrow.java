package com.github.norlarel.backport.client;

import com.github.norlarel.backport.entity.EntityTippedArrow;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Renders the vanilla arrow, then for tipped arrows draws a pair of crossed
 * quads tinted with the arrow's potion color over the front part of the
 * arrow, using the same transform and texture as {@link RenderArrow}.
 */
@SideOnly(Side.CLIENT)
public class RenderTippedArrow extends RenderArrow {

    // Start of the overlay quads and their region on the arrow texture.
    private static final float HEAD_X0 = 2.0F;
    private static final float HEAD_U0 = 0.3125F;
    private static final float HEAD_U1 = 0.5F;
    private static final float V0 = 0.0F;
    private static final float V1 = 0.15625F;

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z,
            float yaw, float partialTicks) {
        // Draw the ordinary vanilla arrow model first, untouched.
        func_76999_a((EntityArrow) entity, x, y, z, yaw, partialTicks);

        // Plain arrows stop here after the base draw.
        if (!(entity instanceof EntityTippedArrow)) {
            return;
        }
        EntityTippedArrow arrow = (EntityTippedArrow) entity;
        int color = arrow.getArrowColor();
        // The packed 0xRRGGBB color is split the same way as in the cloud renderer.
        float cr = ((color >> 16) & 0xFF) / 255.0F;
        float cg = ((color >> 8) & 0xFF) / 255.0F;
        float cb = (color & 0xFF) / 255.0F;

        // Repeat the arrow's transform for the tinted overlay.
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);

        // This interpolates linearly between the previous and current rotation. A partialTicks of
        // 0.5 lands halfway.
        float interpYaw = arrow.field_70126_B
                + (arrow.field_70177_z - arrow.field_70126_B) * partialTicks;
        float interpPitch = arrow.field_70127_C
                + (arrow.field_70125_A - arrow.field_70127_C) * partialTicks;

        // These rotations, the scale and the -4 offset must match the base arrow's exactly.
        // Otherwise the tint drifts off the arrow.
        GL11.glRotatef(interpYaw - 90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(interpPitch, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(45.0F, 1.0F, 0.0F, 0.0F);
        GL11.glScalef(0.05625F, 0.05625F, 0.05625F);
        GL11.glTranslatef(-4.0F, 0.0F, 0.0F);

        // Same texture as the base arrow model.
        func_110777_b(arrow);

        GL11.glDisable(GL11.GL_LIGHTING);
        // Culling is off so the single-sided quads show from both sides.
        GL11.glDisable(GL11.GL_CULL_FACE);
        // The negative offset pulls the overlay toward the camera so it passes the depth test
        // against the arrow faces it lies on.
        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
        GL11.glPolygonOffset(-1.0F, -1.0F);
        GL11.glColor4f(cr, cg, cb, 1.0F); // tint with the potion color
        Tessellator t = Tessellator.field_78398_a;

        // quad 1 - vertical
        t.func_78382_b();
        // Both quads run from x 2 to 8 and span 4 units centred on the shaft, one upright and one
        // flat.
        t.func_78374_a(HEAD_X0, -2, 0.0D, HEAD_U0, V0);
        t.func_78374_a(8.0D, -2, 0.0D, HEAD_U1, V0);
        t.func_78374_a(8.0D, 2, 0.0D, HEAD_U1, V1);
        t.func_78374_a(HEAD_X0, 2, 0.0D, HEAD_U0, V1);
        t.func_78381_a();

        // quad 2 - horizontal
        t.func_78382_b();
        t.func_78374_a(HEAD_X0, 0.0D, -2, HEAD_U0, V0);
        t.func_78374_a(8.0D, 0.0D, -2, HEAD_U1, V0);
        t.func_78374_a(8.0D, 0.0D, 2, HEAD_U1, V1);
        t.func_78374_a(HEAD_X0, 0.0D, 2, HEAD_U0, V1);
        t.func_78381_a();

        // State is reset to fixed values, assuming culling and lighting were on before.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F); // reset the tint
        GL11.glPolygonOffset(0.0F, 0.0F);
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Uses the same texture as the vanilla arrow, which the overlay rebinds.
        return func_110779_a((EntityArrow) entity);
    }
}

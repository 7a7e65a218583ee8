/*
 * Draws a lingering potion's area-effect cloud from its radius, color and tick count, then a badge
 * above it that turns to face the camera. func_76986_a returns early when the radius is not
 * positive. Otherwise it builds three shapes inside one pushed matrix: a filled fan, a rim strip
 * and a wall strip. It then resets GL state and passes the same position to renderBadge.
 * renderBadge asks getPrimaryPotion for the first effect of the cloud's potion damage value, and
 * draws nothing when there is no effect or no ticks remain.
 */
package com.github.norlarel.backport.client;

import com.github.norlarel.backport.entity.EntityAreaEffectCloud;
import com.github.norlarel.backport.item.ItemLingeringPotion;
import com.github.norlarel.backport.item.ItemTippedArrow;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Renders a lingering potion's area-effect cloud as a translucent, pulsing
 * disc in the potion color, plus a floating badge above it with the primary
 * effect's icon and the remaining duration.
 */
@SideOnly(Side.CLIENT)
public class RenderAreaEffectCloud extends Render {

    /**
     * Slices around the circle; each loop runs i from 0 to SEGMENTS inclusive, so the last vertex
     * repeats angle 2π and closes the shape.
     */
    private static final int SEGMENTS = 48;
    /**
     * Sheet holding the status-effect icons that renderBadge samples.
     */
    private static final ResourceLocation ICONS =
            new ResourceLocation("textures/gui/container/inventory.png");

    public RenderAreaEffectCloud() {
        this.field_76989_e = 0.0F;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z,
            float yaw, float partialTicks) {
        // The cast requires that this renderer is used only for EntityAreaEffectCloud; any other
        // entity throws ClassCastException.
        EntityAreaEffectCloud cloud = (EntityAreaEffectCloud) entity;
        float r = cloud.getRadius();
        if (r <= 0.0F) {
            return;
        }

        int color = cloud.getColor();
        // Unpacks 0xRRGGBB into 0..1 floats, e.g. 0xFF8000 gives 1.0, about 0.50 and 0.0; bits
        // above 24 are ignored.
        float cr = ((color >> 16) & 0xFF) / 255.0F;
        float cg = ((color >> 8) & 0xFF) / 255.0F;
        float cb = (color & 0xFF) / 255.0F;

        // Gentle shimmer so it reads as a gas cloud rather than a flat sticker.
        float alpha = 0.20F + 0.08F
                * MathHelper.func_76126_a(cloud.field_70173_aa * 0.08F);

        GL11.glPushMatrix();
        // The 0.05 lift keeps the disc just above the ground surface it lies on.
        GL11.glTranslatef((float) x, (float) y + 0.05F, (float) z);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Depth writes stay off so the translucent layers do not hide each other; culling is off
        // so the walls and disc show from inside and below.
        GL11.glDepthMask(false);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);

        Tessellator tess = Tessellator.field_78398_a;

        // Translucent flat disc fill (the cloud's footprint on the ground).
        GL11.glColor4f(cr, cg, cb, alpha);
        tess.func_78371_b(GL11.GL_TRIANGLE_FAN);
        // Centre vertex of the fan; the SEGMENTS+1 perimeter vertices follow.
        tess.func_78377_a(0.0D, 0.0D, 0.0D);
        for (int i = 0; i <= SEGMENTS; i++) {
            double a = i * 2.0 * Math.PI / SEGMENTS;
            tess.func_78377_a(r * Math.cos(a), 0.0D, r * Math.sin(a));
        }
        tess.func_78381_a();

        // More opaque rim so the cloud's edge is easy to read.
        float rimWidth = 0.15F;
        // The rim uses the fill alpha plus 0.18, so it is always more opaque than the fill.
        GL11.glColor4f(cr, cg, cb, alpha + 0.18F);
        tess.func_78371_b(GL11.GL_TRIANGLE_STRIP);
        for (int i = 0; i <= SEGMENTS; i++) {
            double a = i * 2.0 * Math.PI / SEGMENTS;
            double cosA = Math.cos(a);
            double sinA = Math.sin(a);
            // The inner vertex sits at r-0.15 on the ground and the outer at r+0.15 raised 0.08,
            // giving a tilted band 0.3 wide; with r under 0.15 the inner edge passes through the
            // centre.
            tess.func_78377_a((r - rimWidth) * cosA, 0.0D, (r - rimWidth) * sinA);
            tess.func_78377_a((r + rimWidth) * cosA, 0.08D, (r + rimWidth) * sinA);
        }
        tess.func_78381_a();

        // Vertical ring walls so the cloud has some height, not just a floor mark.
        GL11.glColor4f(cr, cg, cb, alpha * 0.7F);
        tess.func_78371_b(GL11.GL_TRIANGLE_STRIP);
        for (int i = 0; i <= SEGMENTS; i++) {
            double a = i * 2.0 * Math.PI / SEGMENTS;
            double cosA = Math.cos(a);
            double sinA = Math.sin(a);
            // Each pair joins a ground vertex and a vertex 0.75 up at the same radius, at 70% of
            // the fill alpha.
            tess.func_78377_a(r * cosA, 0.0D, r * sinA);
            tess.func_78377_a(r * cosA, 0.75D, r * sinA);
        }
        tess.func_78381_a();

        // State is reset to fixed values, not saved and restored, so this assumes texture,
        // lighting and culling were on and blend was off.
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();

        // Called after the pop, so the badge builds its own transform from the same position.
        renderBadge(cloud, x, y, z);
    }

    /**
     * Potion status icon + "M:SS" text floating above the cloud,
     * billboarded toward the camera.
     */
    private void renderBadge(EntityAreaEffectCloud cloud, double x, double y, double z) {
        Potion potion = getPrimaryPotion(cloud.getPotionDamage());
        if (potion == null) {
            return;
        }
        int remaining = cloud.getRemainingTicks();
        if (remaining <= 0) {
            return;
        }
        // Remaining ticks are turned into the "M:SS" text by the tipped-arrow helper.
        String time = ItemTippedArrow.formatDuration(remaining);

        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y + 1.4F, (float) z);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        // Billboard: cancel the render manager's view rotation piece by piece.
        GL11.glRotatef(-this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
        // Negative X and Y make y grow downward as on screen, so text is upright; 0.025 means 40
        // units per block.
        GL11.glScalef(-0.025F, -0.025F, 0.025F);

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDepthMask(false);
        // With depth testing off, the badge shows through terrain and the cloud walls.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        if (potion.func_76400_d()) {
            int idx = potion.func_76392_e();
            // Icons are 18 px cells, 8 per row, starting at v=198; index 10 gives u=36, v=216.
            float iconU = (idx % 8) * 18.0F;
            float iconV = 198.0F + (idx / 8) * 18.0F;
            float tex = 256.0F;

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(ICONS);
            Tessellator tess = Tessellator.field_78398_a;
            tess.func_78382_b();
            // The icon quad spans -9..9 across and -20..-2 down, so it sits above the text drawn
            // at y=2.
            tess.func_78374_a(-9, -2, 0, iconU / tex, (iconV + 18.0F) / tex);
            tess.func_78374_a(9, -2, 0, (iconU + 18.0F) / tex, (iconV + 18.0F) / tex);
            tess.func_78374_a(9, -20, 0, (iconU + 18.0F) / tex, iconV / tex);
            tess.func_78374_a(-9, -20, 0, iconU / tex, iconV / tex);
            tess.func_78381_a();
        }

        FontRenderer font = func_76983_a();
        if (font != null) {
            int w = font.func_78256_a(time);
            // Subtracting half the string width centres the text on the badge.
            font.func_78276_b(time, -w / 2, 2, 0xFFFFFF);
        }

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    private static Potion getPrimaryPotion(int potionDamage) {
        List<PotionEffect> effects = ItemLingeringPotion.getEffects(potionDamage);
        if (effects == null || effects.isEmpty()) {
            return null;
        }
        // Only the first effect counts, and its id indexes the potion array directly.
        return Potion.field_76425_a[effects.get(0).func_76456_a()];
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Null because the cloud draws without a texture and the badge binds its own.
        return null;
    }
}

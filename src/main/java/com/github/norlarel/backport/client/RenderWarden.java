package com.github.norlarel.backport.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Renders the Warden with stacked passes: the base skin, a fixed-bright
 * overlay from {@code warden_bioluminescent_layer.png}, and an emissive heart
 * on top of that. Each overlay pass re-renders {@code ModelWarden} with the
 * texture swapped so the layers line up exactly.
 */
@SideOnly(Side.CLIENT)
public class RenderWarden extends RenderLiving {

    private static final ResourceLocation TEX =
            new ResourceLocation("backport", "textures/entity/warden/warden.png");
    // Both emissive layers are drawn with lighting disabled and a pinned light level.
    private static final ResourceLocation BIOLUM =
            new ResourceLocation("backport", "textures/entity/warden/warden_bioluminescent_layer.png");
    private static final ResourceLocation HEART =
            new ResourceLocation("backport", "textures/entity/warden/warden_heart.png");

    public RenderWarden() {
        super(new ModelWarden(), 0.7F);
        // The passes draw the same model, so the layers line up with the skin.
        func_77042_a(this.field_77045_g);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEX;
    }

    @Override
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        // Pass 0 draws the bioluminescent layer and pass 1 the heart. Returning 1 has the model
        // drawn again with the bound texture.
        if (pass == 0) {
            bindGlow(BIOLUM);
            return 1;
        }
        if (pass == 1) {
            bindGlow(HEART);
            return 1;
        }
        // Every change bindGlow made has to be undone here: blend, lighting, the pinned light
        // level and the color.
        if (pass == 2) {
            // restore normal lighting and the entity's own brightness
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            int br = entity.func_70070_b(partialTicks);
            // Brightness packs two 16-bit halves. For example, 15728880 (0xF000F0) splits into 240
            // and 240.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, br % 65536, br / 65536);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            return -1;
        }
        // Passes above 2 draw nothing extra.
        return -1;
    }

    private void bindGlow(ResourceLocation tex) {
        func_110776_a(tex);
        GL11.glDisable(GL11.GL_LIGHTING);
        // 240 on both channels is the same pair the split above yields for full brightness.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}

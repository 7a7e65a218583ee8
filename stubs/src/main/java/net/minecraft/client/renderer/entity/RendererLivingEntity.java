// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

/** Rotates the body, renders the model, then renders the pass model for each of passes 0 to 3 that asks. */
public abstract class RendererLivingEntity extends Render {
    protected ModelBase field_77045_g;
    /** The model the passes render; none until a renderer sets one. */
    protected ModelBase field_77046_h;

    public RendererLivingEntity(ModelBase model, float shadowSize) {
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        EntityLivingBase living = (EntityLivingBase) entity;
        float age = living.field_70173_aa + partialTicks;
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        func_77043_a(living, age, yaw, partialTicks);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glTranslatef(0.0F, -1.5078125F, 0.0F);
        func_77036_a(living, 0.0F, 0.0F, age, 0.0F, living.field_70125_A, 0.0625F);
        for (int pass = 0; pass < 4; pass++) {
            if (func_77032_a(living, pass, partialTicks) > 0) {
                field_77046_h.func_78088_a(living, 0.0F, 0.0F, age, 0.0F, living.field_70125_A, 0.0625F);
            }
        }
        func_77029_c(living, partialTicks);
        GL11.glPopMatrix();
    }

    public void func_77042_a(ModelBase model) {
        this.field_77046_h = model;
    }

    protected void func_77043_a(EntityLivingBase entity, float age, float yaw, float partialTicks) {
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
    }

    protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float age,
            float headYaw, float headPitch, float scale) {
        func_110777_b(entity);
        field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, age, headYaw, headPitch, scale);
    }

    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        return -1;
    }

    /** Renders what the entity carries; nothing here. */
    protected void func_77029_c(EntityLivingBase entity, float partialTicks) {
    }
}

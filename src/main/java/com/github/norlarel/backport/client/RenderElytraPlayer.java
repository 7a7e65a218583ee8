package com.github.norlarel.backport.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;

/**
 * Player renderer that reads the elytra state (see {@link ElytraState}) and,
 * while gliding, pitches the whole body toward the flight direction and
 * turns it to match the horizontal motion.
 */
@SideOnly(Side.CLIENT)
public class RenderElytraPlayer extends RenderPlayer {

    @Override
    protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount,
            float ageTicks, float headYaw, float headPitch, float scale) {
        if (entity instanceof EntityPlayer && ElytraState.isGliding((EntityPlayer) entity)) {
            limbSwingAmount = 0.0F;
        }
        super.func_77036_a(entity, limbSwing, limbSwingAmount, ageTicks, headYaw, headPitch, scale);
    }

    @Override
    protected void func_77043_a(EntityLivingBase entity, float ageTicks, float yaw, float partialTicks) {
        super.func_77043_a(entity, ageTicks, yaw, partialTicks);
        if (!(entity instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) entity;
        if (!ElytraState.isGliding(player)) {
            return;
        }

        float glideTicks = ElytraState.getGlideTicks(player) + partialTicks;
        // The pitch eases in quadratically: 5 ticks give 0.25 and 10 or more ticks give the full
        // 1.0.
        float progress = MathHelper.func_76131_a((glideTicks * glideTicks) / 100.0F, 0.0F, 1.0F);

        float pivot = 1.4F;
        // The body turns about a point 1.4 up rather than the feet. This translate and the one at
        // the end must stay paired.
        GL11.glTranslatef(0.0F, pivot, 0.0F);
        // At full progress this adds -90 minus the player's pitch.
        GL11.glRotatef(progress * (-90.0F - player.field_70125_A), 1.0F, 0.0F, 0.0F);

        Vec3 look = player.func_70676_i(partialTicks);
        double horizSpeed = player.field_70159_w * player.field_70159_w
                + player.field_70179_y * player.field_70179_y;
        double horizLook = look.field_72450_a * look.field_72450_a
                + look.field_72449_c * look.field_72449_c;
        // A zero horizontal velocity or look vector would make the division below divide by zero,
        // so no turn is applied then.
        if (horizSpeed > 0.0D && horizLook > 0.0D) {
            double dot = (player.field_70159_w * look.field_72450_a
                    + player.field_70179_y * look.field_72449_c) / Math.sqrt(horizSpeed * horizLook);
            double cross = player.field_70159_w * look.field_72449_c
                    - player.field_70179_y * look.field_72450_a;
            // acos gives only an unsigned angle from 0 to π. The sign of the cross product picks
            // the turn direction, and the result is converted to degrees. Rounding can put dot just
            // past 1, so it is clamped first.
            GL11.glRotatef((float) (Math.signum(cross) * Math.acos(Math.max(-1.0D, Math.min(1.0D, dot))))
                    * 180.0F / (float) Math.PI,
                    0.0F, 1.0F, 0.0F);
        }

        GL11.glTranslatef(0.0F, -pivot, 0.0F);
    }
}

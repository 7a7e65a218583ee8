/*
 * After each player's special renders, checks the chest slot for an ItemElytra. If one is there,
 * it binds the wing texture, resets the colour, and draws one shared ModelElytra that smooths the
 * wing opening separately for each player.
 */
package com.github.norlarel.backport.client;

import com.github.norlarel.backport.item.ItemElytra;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.ForgeSubscribe;

import org.lwjgl.opengl.GL11;

/**
 * Draws the Elytra wings on a player wearing one.
 */
@SideOnly(Side.CLIENT)
public class ElytraRenderHandler
{
    private static final ResourceLocation TEX =
        new ResourceLocation("backport", "textures/entity/elytra.png");

    /**
     * One model serves every player drawn; the per-player opening amount lives inside the model.
     */
    private final ModelElytra model = new ModelElytra();

    @ForgeSubscribe
    public void onRenderSpecials(RenderPlayerEvent.Specials.Post event)
    {
        EntityPlayer player = event.entityPlayer;
        // Index 2 is the chest slot checked by ElytraState.hasElytra as well.
        ItemStack chest = player.func_82169_q(2);
        if (chest == null || !(chest.func_77973_b() instanceof ItemElytra)) return;

        Minecraft.func_71410_x().field_71446_o.func_110577_a(TEX);
        // The colour is reset to opaque white so a tint left by an earlier render does not colour
        // the wings.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The push and pop keep the 0.125 shift from affecting anything drawn after the wings.
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 0.0F, 0.125F);
        model.renderWings(0.0625F, player);
        GL11.glPopMatrix();
    }
}

package com.github.norlarel.backport.client;

import com.github.norlarel.backport.item.ItemElytra;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Client-side Elytra gliding state: the local player's gliding flag read by
 * {@link ElytraFlightHandler}, and helpers shared by rendering and flight.
 */
@SideOnly(Side.CLIENT)
public final class ElytraState
{
    /** True while the local player is gliding. */
    public static boolean localGliding = false;

    /** Ticks remaining of firework-rocket boost. */
    public static int boostTicks = 0;

    /** Ticks the local player has been gliding. */
    public static int localGlideTicks = 0;

    /**
     * Static holder only; never instantiated.
     */
    private ElytraState() {}

    /** True when the player wears an Elytra in the chest slot. */
    public static boolean hasElytra(EntityPlayer player)
    {
        ItemStack chest = player.func_82169_q(2);
        return chest != null && chest.func_77973_b() instanceof ItemElytra;
    }

    /**
     * Glide progress used to animate wing spread. The local player reads its
     * local counter; other players get a fixed value while gliding.
     */
    public static float getGlideTicks(EntityPlayer player)
    {
        if (player == Minecraft.func_71410_x().field_71439_g)
        {
            return localGlideTicks;
        }
        // Remote players have no glide counter here, so a fixed 10 stands in for their glide
        // progress.
        return isGliding(player) ? 10.0F : 0.0F;
    }

    /** Gliding state for any player. Non-local players are derived from motion. */
    public static boolean isGliding(EntityPlayer player)
    {
        if (player == Minecraft.func_71410_x().field_71439_g)
        {
            return localGliding;
        }
        if (player.field_70122_E) return false;
        double h = player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y;
        // Horizontal speed above 0.05 per tick, compared squared (0.05² = 0.0025) so no square
        // root is needed.
        return h > 0.0025D;
    }
}

/*
 * Catches the local player's interactions while ElytraState.localGliding is set. When the held
 * item is Item.field_92104_bU, it sets the boost counter that ElytraFlightHandler counts down each
 * glide tick, uses up one item unless field_75098_d is set, and stops the normal use.
 */
package com.github.norlarel.backport.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * While gliding, right-clicking with a firework rocket uses it for a boost
 * instead of launching it as a projectile.
 */
@SideOnly(Side.CLIENT)
public class ElytraInteractHandler
{
    /**
     * A new use while still boosting resets the counter to this value; it does not add to what is
     * left.
     */
    private static final int BOOST_DURATION = 20;

    @ForgeSubscribe
    public void onInteract(PlayerInteractEvent event)
    {
        // Only block left-clicks are skipped, so both air and block right-clicks reach the boost.
        if (event.action == PlayerInteractEvent.Action.LEFT_CLICK_BLOCK) return;

        EntityPlayer player = event.entityPlayer;
        if (player != Minecraft.func_71410_x().field_71439_g) return;
        if (!ElytraState.localGliding) return;

        ItemStack held = player.func_70694_bm();
        if (held == null || held.func_77973_b() != Item.field_92104_bU) return;

        ElytraState.boostTicks = BOOST_DURATION;

        if (!player.field_71075_bZ.field_75098_d)
        {
            held.field_77994_a--;
            if (held.field_77994_a <= 0)
            {
                // Clears the selected hotbar entry, index field_70461_c, once the stack is used
                // up.
                player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
            }
        }

        // DENY together with cancelling keeps the item's own use from running, so it gives the
        // boost and nothing else.
        event.useItem = Event.Result.DENY;
        event.setCanceled(true);
    }
}

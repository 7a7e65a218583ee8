/*
 * Runs on every server player tick, but only for players flagged as gliding. It zeroes
 * field_72572_g on field_71135_a, and it clears the flag when the stack from func_82169_q(2) is
 * missing or not an ItemElytra. Otherwise it advances a per-player counter that applies one point
 * of damage every twentieth tick. All state lives in ServerElytraState.
 */
package com.github.norlarel.backport.net;

import com.github.norlarel.backport.item.ItemElytra;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Server-side per-tick logic:
 *  - auto-turn off glide when the player removes or breaks the elytra
 *  - consume 1 elytra durability per 20 ticks (1 second)
 */
public class ServerElytraTickHandler implements ITickHandler {
    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {}

    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        if (!type.contains(TickType.PLAYER)) return;
        // The player is expected as the first tick argument; anything else is skipped.
        if (tickData.length == 0 || !(tickData[0] instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) tickData[0];

        if (!ServerElytraState.isGliding(player)) return;

        // Reset the flight-kick timer while gliding
        if (player.field_71135_a != null) {
            player.field_71135_a.field_72572_g = 0;
        }

        ItemStack chest = player.func_82169_q(2);
        if (chest == null || !(chest.func_77973_b() instanceof ItemElytra)) {
            // This also drops the counter, so re-equipping starts a fresh 20-tick count.
            ServerElytraState.setGliding(player, false);
            return;
        }

        // Durability tick (one per 20 server ticks = 1 second)
        int t = ServerElytraState.getTimer(player) + 1;
        // With no stored counter, t starts at 1, so the first damage lands on the 20th gliding
        // tick; between hits the stored values run from 1 to 19.
        if (t >= 20) {
            t = 0;
            chest.func_77972_a(1, player);
            if (chest.field_77994_a <= 0 || chest.func_77960_j() >= chest.func_77958_k()) {
                // broken: remove
                player.field_71071_by.field_70460_b[2] = null;
                ServerElytraState.setGliding(player, false);
            }
        }
        // This runs after a break too: setGliding(false) removed the counter, and this stores 0
        // again.
        ServerElytraState.setTimer(player, t);
    }

    @Override
    public EnumSet<TickType> ticks() { return EnumSet.of(TickType.PLAYER); }

    @Override
    public String getLabel() { return "BackportElytraServer"; }
}

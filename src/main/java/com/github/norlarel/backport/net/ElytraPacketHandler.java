/*
 * Reads a one-byte glide flag from custom payloads on the CHANNEL name and stores it for each
 * player in ServerElytraState, where ServerElytraTickHandler checks it on every player tick.
 */
package com.github.norlarel.backport.net;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Server-side handler: which players are currently gliding.
 */
public class ElytraPacketHandler implements IPacketHandler {
    public static final String CHANNEL = "BackportElytra";

    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        // Payloads with any other channel name are dropped without being read.
        if (!CHANNEL.equals(packet.field_73630_a)) return;
        if (!(player instanceof EntityPlayer)) return;
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
            // Only the first byte counts, and any nonzero value means gliding. An empty payload
            // throws EOFException, which the catch swallows, so the stored state stays as it was.
            boolean gliding = in.readBoolean();
            ServerElytraState.setGliding((EntityPlayer) player, gliding);
        } catch (Exception e) {
            // ignore
        }
    }
}

/*
 * Holds the glide flag and a damage-tick counter for each player in two static maps. The packet
 * handler writes the flag, and the tick handler reads both and updates the counter.
 */
package com.github.norlarel.backport.net;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

/** Server-side glide state per player + durability timer. */
public final class ServerElytraState {
    /**
     * Weak keys let an entry drop once the player object is otherwise unreachable. Only TRUE is
     * ever stored, so a missing entry means not gliding.
     */
    private static final Map<EntityPlayer, Boolean> gliding = new WeakHashMap<EntityPlayer, Boolean>();
    private static final Map<EntityPlayer, Integer> durabilityTimer = new WeakHashMap<EntityPlayer, Integer>();

    private ServerElytraState() {}

    public static void setGliding(EntityPlayer player, boolean value) {
        if (value) {
            gliding.put(player, Boolean.TRUE);
        } else {
            gliding.remove(player);
            // Stopping also clears the counter, so the next glide counts from zero again.
            durabilityTimer.remove(player);
        }
    }

    public static boolean isGliding(EntityPlayer player) {
        return Boolean.TRUE.equals(gliding.get(player));
    }

    public static int getTimer(EntityPlayer player) {
        Integer t = durabilityTimer.get(player);
        return t == null ? 0 : t.intValue();
    }

    public static void setTimer(EntityPlayer player, int value) {
        durabilityTimer.put(player, Integer.valueOf(value));
    }
}

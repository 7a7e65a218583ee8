/*
 * Drives the client's ElytraFlightHandler and the server's ServerElytraTickHandler by hand, one
 * after the other, with a single EntityPlayerMP held in the air. The tests check when a glide
 * starts, what a glide tick does to motion, fall distance and a counter on the player's
 * field_71135_a, how the elytra wears and breaks, how rockets boost, and when the server ends a
 * glide. ElytraState holds static client state that wearAndFall resets before each test.
 * ServerElytraState holds the server's view of whether a player glides.
 */
package com.github.norlarel.backport.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.norlarel.backport.ModItems;
import com.github.norlarel.backport.net.ServerElytraState;
import com.github.norlarel.backport.net.ServerElytraTickHandler;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.Action;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ElytraTest {
    /**
     * A static singleton: tests set its current player and its jump key, and the handlers read
     * them.
     */
    private static final Minecraft MC = Minecraft.func_71410_x();

    private EntityPlayerMP player;
    private ItemStack elytra;
    /**
     * Plain new instances are the default; the first test swaps in the ones the loader registered.
     */
    private ITickHandler client = new ElytraFlightHandler();
    private ITickHandler server = new ServerElytraTickHandler();

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(Side.CLIENT, new java.io.File("target/no-game-folder"));
    }

    @Before
    public void wearAndFall() {
        // ElytraState is static, so without this reset a glide or boost from one test would carry
        // into the next.
        ElytraState.localGliding = false;
        ElytraState.boostTicks = 0;
        ElytraState.localGlideTicks = 0;
        MC.field_71474_y.field_74314_A.field_74513_e = false;
        player = new EntityPlayerMP(new World(false), "glider");
        // Height 40 keeps the player in the air for every tick the tests run.
        player.func_70107_b(0, 40, 0);
        elytra = new ItemStack(ModItems.elytra);
        // Slot 2 of field_70460_b is where the handlers look for the elytra; tests empty it to
        // take the elytra off.
        player.field_71071_by.field_70460_b[2] = elytra;
        MC.field_71439_g = player;
    }

    @Test
    public void jumpInTheAirGlidesAndTheServerWearsTheElytra() {
        // Using the registered handlers also checks that the load put them first in each side's
        // list.
        client = TickRegistry.HANDLERS.get(Side.CLIENT).get(0);
        server = TickRegistry.HANDLERS.get(Side.SERVER).get(0);

        // Two ticks in the air come before the jump, as every test does before pressing.
        tick(2);
        MC.field_71474_y.field_74314_A.field_74513_e = true;
        // Fall distance 3 and a counter of 50 are set so the glide tick can be seen to reset both
        // to 0.
        player.field_70143_R = 3.0F;
        player.field_71135_a.field_72572_g = 50;
        tick(1);
        assertTrue(ElytraState.localGliding);
        // One glide tick leaves vertical motion at -0.01764.
        assertEquals(-0.01764, player.field_70181_x, 1e-6);
        assertEquals(0.0F, player.field_70143_R, 0.0F);
        assertTrue(ServerElytraState.isGliding(player));
        assertEquals(0, player.field_71135_a.field_72572_g);

        // The start tick plus 19 more makes 20 glide ticks, which wears the elytra by exactly 1.
        tick(19);
        assertEquals(1, elytra.func_77960_j());
        // The server's flag is cleared while the client keeps gliding; within 10 ticks the
        // client's glide switches it back on.
        ServerElytraState.setGliding(player, false);
        tick(10);
        assertTrue(ServerElytraState.isGliding(player));
    }

    @Test
    public void noGlideOnTheGroundWithoutElytraOrFromAHeldJump() {
        // Jump held from the first tick is not a fresh press, so no glide starts.
        MC.field_71474_y.field_74314_A.field_74513_e = true;
        tick(3);
        assertFalse(ElytraState.localGliding);
        MC.field_71474_y.field_74314_A.field_74513_e = false;
        // Each case changes one thing: no elytra, then standing on the ground via field_70122_E,
        // then two airborne ticks and a fresh press, which is the only one that glides.
        player.field_71071_by.field_70460_b[2] = null;
        press();
        assertFalse(ElytraState.localGliding);
        player.field_71071_by.field_70460_b[2] = elytra;
        player.field_70122_E = true;
        press();
        assertFalse(ElytraState.localGliding);
        player.field_70122_E = false;
        tick(2);
        press();
        assertTrue(ElytraState.localGliding);
        // Setting field_75100_b on the player's field_71075_bZ ends the glide within one tick.
        player.field_71075_bZ.field_75100_b = true;
        tick(1);
        assertFalse(ElytraState.localGliding);
    }

    @Test
    public void rocketWhileGlidingBoostsAndIsUsedUp() {
        ItemStack rockets = new ItemStack(Item.field_92104_bU, 2, 0);
        player.field_71071_by.field_70462_a[0] = rockets;
        // Not gliding, a right click in the air is left alone: post returns false, meaning the
        // event was not cancelled.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR)));
        tick(2);
        press();
        // While gliding, a left click is not taken over, but a right click is cancelled. Its
        // useItem is set to DENY and one of the two rockets is used up.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK)));
        PlayerInteractEvent use = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK);
        assertTrue(MinecraftForge.EVENT_BUS.post(use));
        assertEquals(Event.Result.DENY, use.useItem);
        assertEquals(1, rockets.field_77994_a);
        double before = player.field_70179_y;
        tick(1);
        // After one tick, forward motion is about half the old value plus 0.85, and the boost
        // counter has gone from 20 down to 19.
        assertEquals(before * 0.5 + 0.85, player.field_70179_y, 0.05);
        assertEquals(19, ElytraState.boostTicks);
        // A second rocket empties the stack, so the slot becomes null, and the counter restarts at
        // 20.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        assertNull(player.field_71071_by.field_70462_a[0]);
        assertEquals(20, ElytraState.boostTicks);
    }

    @Test
    public void serverEndsTheGlideWhenTheElytraBreaksOrIsTakenOff() {
        tick(2);
        press();
        // Damage set to the maximum means the next wear breaks it. The press was glide tick 1, 18
        // more make 19 with the elytra still worn, and the 20th tick removes it and ends the
        // server's glide.
        elytra.func_77964_b(elytra.func_77958_k());
        tick(18);
        assertSame(elytra, player.field_71071_by.field_70460_b[2]);
        tick(1);
        assertNull(player.field_71071_by.field_70460_b[2]);
        assertFalse(ServerElytraState.isGliding(player));

        // Only the server handler is ticked here, to show it ends a glide by itself once the slot
        // is empty.
        player.field_71071_by.field_70460_b[2] = elytra = new ItemStack(ModItems.elytra);
        ServerElytraState.setGliding(player, true);
        player.field_71071_by.field_70460_b[2] = null;
        server.tickEnd(EnumSet.of(TickType.PLAYER), player);
        assertFalse(ServerElytraState.isGliding(player));
    }

    /** A fresh press of jump for one tick. */
    private void press() {
        MC.field_71474_y.field_74314_A.field_74513_e = true;
        tick(1);
        MC.field_71474_y.field_74314_A.field_74513_e = false;
    }

    /** The game loop: the client's then the server's player tick. */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Client before server each tick, so a glide the client starts is seen by the server
            // in the same tick.
            client.tickEnd(EnumSet.of(TickType.PLAYER), player);
            server.tickEnd(EnumSet.of(TickType.PLAYER), player);
        }
    }
}

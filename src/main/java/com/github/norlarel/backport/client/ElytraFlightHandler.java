package com.github.norlarel.backport.client;

import com.github.norlarel.backport.net.ElytraPacketHandler;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/**
 * Client-side Elytra glide.
 *
 * A jump press while airborne starts gliding. Each glide tick the glide model is
 * applied to the local player's motion, and the glide state is sent to the
 * server whenever it changes and periodically while gliding.
 */
@SideOnly(Side.CLIENT)
public class ElytraFlightHandler implements ITickHandler
{
    private boolean prevJumpDown = false;
    private int airborneTicks = 0;

    // Last glide state sent to the server, and a counter that re-sends it while
    // gliding.
    private boolean lastSentGliding = false;
    private int resendCounter = 0;

    // Local motion accumulators, advanced by the glide model and written to the
    // player's motion every glide tick.
    private double velX, velY, velZ;

    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData)
    {
    }

    /**
     * Runs only for the local player. The airborne count and glide decision come first, then the
     * motion update, and the server sync last so it sees this tick's state.
     */
    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData)
    {
        if (!type.contains(TickType.PLAYER)) return;
        if (!(tickData[0] instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer)tickData[0];
        if (player != Minecraft.func_71410_x().field_71439_g) return;

        boolean canGlide = ElytraState.hasElytra(player) && !player.field_70122_E
            && !player.func_70090_H() && !player.field_71075_bZ.field_75100_b;

        boolean jumpDown = Minecraft.func_71410_x().field_71474_y.field_74314_A.field_74513_e;
        // Read before the state changes, so a false value with gliding now true marks the first
        // glide tick.
        boolean wasGliding = ElytraState.localGliding;

        if (player.field_70122_E)
        {
            airborneTicks = 0;
        }
        else
        {
            ++airborneTicks;
        }

        if (!canGlide)
        {
            // Losing any glide condition ends the glide and clears the boost and glide tick count.
            ElytraState.localGliding = false;
            ElytraState.boostTicks = 0;
            ElytraState.localGlideTicks = 0;
        }
        else if (!ElytraState.localGliding && jumpDown && !prevJumpDown
            && airborneTicks >= 2)
        {
            ElytraState.localGliding = true;
        }

        // Updated every tick, even while gliding is impossible, so a jump held from earlier never
        // counts as a new press.
        prevJumpDown = jumpDown;

        if (ElytraState.localGliding)
        {
            ++ElytraState.localGlideTicks;

            // On the first glide tick, seed the accumulators from the player's
            // current motion so the toggle does not jolt.
            if (!wasGliding)
            {
                velX = player.field_70159_w;
                velY = player.field_70181_x;
                velZ = player.field_70179_y;
            }

            // After hitting a wall, take over the horizontal motion left by the
            // collision.
            if (player.field_70123_F)
            {
                velX = player.field_70159_w;
                velZ = player.field_70179_y;
            }
            if (player.field_70124_G)
            {
                // Landed or hit the ceiling: stop vertical motion.
                velY = 0.0D;
            }

            glide(player);

            // Firework boost: push the motion toward 1.5x the look vector.
            if (ElytraState.boostTicks > 0)
            {
                boost(player);
                --ElytraState.boostTicks;
            }

            // Overwrite the player's motion outright with our own value.
            player.field_70159_w = velX;
            player.field_70181_x = velY;
            player.field_70179_y = velZ;
            // Reset fall tracking so landing from a glide deals no fall damage.
            player.field_70143_R = 0.0F;
        }

        syncToServer(ElytraState.localGliding);
    }

    /**
     * Sends the glide state to the server whenever it changes and, while gliding,
     * re-sends it every 10 ticks.
     */
    private void syncToServer(boolean gliding)
    {
        boolean send = gliding != lastSentGliding;
        // The counter only advances while gliding and is not reset when gliding stops.
        if (gliding && ++resendCounter >= 10)
        {
            resendCounter = 0;
            send = true;
        }
        if (!send) return;

        // Recorded before sending, so the state counts as sent even if the send throws.
        lastSentGliding = gliding;
        try
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            // The payload is a single boolean on channel "BackportElytra".
            dos.writeBoolean(gliding);
            PacketDispatcher.sendPacketToServer(
                PacketDispatcher.getPacket(ElytraPacketHandler.CHANNEL, bos.toByteArray()));
        }
        catch (Exception e)
        {
            // Packet send failures are non-fatal.
        }
    }

    /** One glide step, applied to the local motion. */
    private void glide(EntityPlayer player)
    {
        Vec3 look = player.func_70040_Z();

        // Degrees to radians. Negative pitch gives a negative sine, which the climb branch tests
        // for.
        float pitchRad = player.field_70125_A * 0.017453292F;
        double lookHorizontal = Math.sqrt(look.field_72450_a * look.field_72450_a
            + look.field_72449_c * look.field_72449_c);
        double horizontalSpeed = Math.sqrt(velX * velX + velZ * velZ);
        double lookMagnitude = look.func_72433_c();

        float cosPitch = MathHelper.func_76134_b(pitchRad);
        // Lift factor is cos² of pitch, scaled by look length / 0.4 and capped at 1. A level look
        // gives 1.0 and a 60° pitch gives 0.25.
        cosPitch = (float)((double)cosPitch * cosPitch
            * Math.min(1.0D, lookMagnitude / 0.4D));

        // Gravity, reduced by lift the more level the look is.
        velY += -0.08D + cosPitch * 0.06D;

        // Falling while gliding exchanges fall speed for horizontal speed.
        if (velY < 0.0D && lookHorizontal > 0.0D)
        {
            // Only runs while falling, so exchange is positive. For example, velY -0.5 at factor 1
            // moves 0.05 from falling into horizontal speed.
            double exchange = velY * -0.1D * cosPitch;
            velY += exchange;
            velX += look.field_72450_a * exchange / lookHorizontal;
            velZ += look.field_72449_c * exchange / lookHorizontal;
        }

        // Pulling up bleeds horizontal speed into climb.
        if (pitchRad < 0.0F && lookHorizontal > 0.0D)
        {
            // Climb costs horizontal speed but gains 3.2 times as much vertical speed.
            double climb = horizontalSpeed * -MathHelper.func_76126_a(pitchRad) * 0.04D;
            velY += climb * 3.2D;
            velX -= look.field_72450_a * climb / lookHorizontal;
            velZ -= look.field_72449_c * climb / lookHorizontal;
        }

        // Steer horizontal motion toward the look direction.
        if (lookHorizontal > 0.0D)
        {
            // Closes 10% of the gap per tick toward the look heading at the current horizontal
            // speed, turning the motion without adding speed.
            velX += (look.field_72450_a / lookHorizontal * horizontalSpeed - velX) * 0.1D;
            velZ += (look.field_72449_c / lookHorizontal * horizontalSpeed - velZ) * 0.1D;
        }

        // Per-tick drag, stronger on vertical motion.
        velX *= 0.99D;
        velY *= 0.98D;
        velZ *= 0.99D;
    }

    /** Firework boost: eases the motion toward 1.5x the look vector. */
    private void boost(EntityPlayer player)
    {
        Vec3 look = player.func_70040_Z();
        // Each tick closes half the gap to 1.5 × look and adds 0.1 × look. From rest with look
        // along x: 0.1 + 0.75 = 0.85.
        velX += look.field_72450_a * 0.1D + (look.field_72450_a * 1.5D - velX) * 0.5D;
        velY += look.field_72448_b * 0.1D + (look.field_72448_b * 1.5D - velY) * 0.5D;
        velZ += look.field_72449_c * 0.1D + (look.field_72449_c * 1.5D - velZ) * 0.5D;
    }

    @Override
    public EnumSet<TickType> ticks()
    {
        // Must match the TickType.PLAYER check at the top of tickEnd.
        return EnumSet.of(TickType.PLAYER);
    }

    @Override
    public String getLabel()
    {
        return "BackportElytraFlight";
    }
}

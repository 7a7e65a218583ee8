/*
 * Lets a bow fire tipped arrows and makes their potion take effect on hit, through three Forge
 * event hooks. The nock and loose hooks share findTippedArrowSlot, and each calls it on its own.
 * The loose hook cancels the default shot and turns the draw charge into a speed. It spawns an
 * EntityTippedArrow carrying the potion id and amplifier packed in the stack's func_77960_j value,
 * then uses up one arrow. The hurt hook reads those two values back from the arrow and applies the
 * potion to the entity that was hit.
 */
package com.github.norlarel.backport;

import com.github.norlarel.backport.entity.EntityTippedArrow;
import com.github.norlarel.backport.item.ItemTippedArrow;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

/**
 * Lets a bow shoot tipped arrows: the {@link ArrowNockEvent} starts drawing the
 * bow when the player has an {@link ItemTippedArrow} but no plain arrows, and
 * {@link ArrowLooseEvent} consumes exactly one tipped arrow and spawns the
 * moving arrow. The first tipped arrow found in the inventory is used.
 */
public class TippedArrowEventHandler
{
    @ForgeSubscribe
    public void onArrowNock(ArrowNockEvent event)
    {
        EntityPlayer player = event.entityPlayer;

        // Each early return leaves the event unchanged, so the default nock applies. The draw is
        // started here only when the player has no Item.field_77704_l item but does have a tipped
        // arrow.
        if (player.field_71075_bZ.field_75098_d) return;
        if (player.field_71071_by.func_70450_e(Item.field_77704_l.field_77779_bT)) return;
        if (findTippedArrowSlot(player) < 0) return;

        ItemStack bow = player.func_70694_bm();
        if (bow == null) return;

        // The held bow becomes the event's result stack, alongside the draw started on the next
        // line.
        event.result = bow;
        player.func_71008_a(bow, 72000);     // start drawing the bow so it can be released
    }

    @ForgeSubscribe
    public void onArrowLoose(ArrowLooseEvent event)
    {
        EntityPlayer player = event.entityPlayer;
        World world = player.field_70170_p;

        // The slot is searched again here rather than kept from the nock. If the inventory changed
        // in between, a different tipped stack may be the one used.
        int slot = findTippedArrowSlot(player);
        if (slot < 0) return;           // no tipped arrow: let vanilla handle the shot
        ItemStack tippedStack = player.field_71071_by.func_70301_a(slot);
        if (tippedStack == null) return;

        // We always handle it ourselves from here on.
        event.setCanceled(true);

        int charge = event.charge;

        // For example, charge 10 gives 0.5, then (0.25 + 1.0) / 3 ≈ 0.417. Charge 20 or more
        // clamps to 1.0. Charge 1 gives about 0.034, below 0.1, so the method returns after the
        // event was already cancelled: nothing is shot and nothing is used up.
        float velocity = charge / 20.0F;
        velocity = (velocity * velocity + velocity * 2.0F) / 3.0F;
        if (velocity > 1.0F)
        {
            velocity = 1.0F;
        }
        if (velocity < 0.1F)
        {
            return;
        }

        // The low byte is the potion id and the next byte is the amplifier. A value of 261
        // (0x0105) gives id 5 and amplifier 1.
        int potionId = tippedStack.func_77960_j() & 255;
        int amplifier = tippedStack.func_77960_j() >> 8 & 255;

        // The arrow entity is spawned only when world.field_72995_K is false. The sound and the
        // stack changes below run either way.
        if (!world.field_72995_K)
        {
            // Launch speed is velocity times 3, so a full draw launches at 3.0.
            EntityTippedArrow arrow = new EntityTippedArrow(world, player, velocity * 3.0F,
                potionId, amplifier);
            if (velocity >= 1.0F)
            {
                arrow.func_70243_d(true);
            }
            // Set to 2 when field_75098_d is set, and to 1 otherwise.
            arrow.field_70251_a = player.field_71075_bZ.field_75098_d ? 2 : 1;
            world.func_72838_d(arrow);
        }

        world.func_72956_a(player, "random.bow", 1.0F,
            1.0F / (player.func_70681_au().nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);

        if (!player.field_71075_bZ.field_75098_d)
        {
            // The shot wears the bow, as the vanilla shot it replaces does.
            event.bow.func_77972_a(1, player);
            tippedStack.field_77994_a--;
            if (tippedStack.field_77994_a <= 0)
            {
                // Clearing the slot at zero keeps an empty stack from being left in the inventory.
                player.field_71071_by.func_70299_a(slot, null);
            }
        }
    }

    @ForgeSubscribe
    public void onLivingHurt(LivingHurtEvent event)
    {
        if (!(event.source.func_76364_f() instanceof EntityTippedArrow)) return;

        EntityTippedArrow arrow = (EntityTippedArrow)event.source.func_76364_f();
        EntityLivingBase target = event.entityLiving;

        int potionId = arrow.getPotionId();
        int amplifier = arrow.getAmplifier();

        // An id of 0, an id outside the Potion.field_76425_a array, or an empty entry in that
        // array means no effect is applied.
        if (potionId <= 0 || potionId >= Potion.field_76425_a.length
            || Potion.field_76425_a[potionId] == null)
        {
            return;
        }

        Potion potion = Potion.field_76425_a[potionId];
        // Potions where func_76403_b is true are applied once through func_76394_a. All other
        // potions become a timed effect of 200 * (amplifier + 1): amplifier 0 gives 200 and
        // amplifier 2 gives 600.
        if (potion.func_76403_b())
        {
            potion.func_76394_a(target, amplifier);
        }
        else
        {
            int duration = 200 * (amplifier + 1);
            target.func_70690_d(new PotionEffect(potionId, duration, amplifier));
        }
    }

    /**
     * Scans slots from 0 up to func_70302_i_ and returns the first index holding an
     * ItemTippedArrow, or -1 if there is none.
     */
    private int findTippedArrowSlot(EntityPlayer player)
    {
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
        {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack != null && stack.func_77973_b() instanceof ItemTippedArrow)
            {
                return i;
            }
        }
        return -1;
    }
}

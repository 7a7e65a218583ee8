/*
 * Checks the tipped arrow from crafting to hit against the loaded mod. Four arrows and a lingering
 * potion are crafted into tipped arrows, which are fired through Forge's ArrowNockEvent and
 * ArrowLooseEvent with a bow stack. The tests then look at the potion effect on a hit, the
 * combat-tab listing, naming and colours, pickup of a resting arrow, and the potion carried
 * through NBT saving and client spawn data. Each test builds its own World and players with
 * helpers shared from LingeringPotionTest. The mod is loaded once for the class first.
 */
package com.github.norlarel.backport.entity;

import static com.github.norlarel.backport.entity.LingeringPotionTest.craft;
import static com.github.norlarel.backport.entity.LingeringPotionTest.only;
import static com.github.norlarel.backport.entity.LingeringPotionTest.player;
import static com.github.norlarel.backport.entity.LingeringPotionTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.norlarel.backport.ModItems;
import com.github.norlarel.backport.item.ItemTippedArrow;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class TippedArrowTest {
    /**
     * This id is also the stack damage of the lingering potion and of the tipped arrow. A bare id
     * means amplifier 0.
     */
    private static final int POISON = Potion.field_76436_u.field_76415_H;
    /** The host's bow: the stand-in has no bow item, only its stack is handed on. */
    private static final int BOW_ID = 261;

    /**
     * Runs the mod's preInit, init and postInit on the client side. The game folder need not
     * exist; only a config folder under it is handed to preInit.
     */
    @BeforeClass
    public static void load() throws Exception {
        Loader.load(Side.CLIENT, new java.io.File("target/no-game-folder"));
    }

    @Test
    public void craftedArrowsAreShotWithABowAndPoisonTheMobTheyHit() {
        ItemStack arrow = new ItemStack(Item.field_77704_l);
        // Four plain arrows plus one lingering poison potion give four tipped arrows, and their
        // damage is the bare potion id.
        ItemStack tipped = craft(arrow, arrow, arrow, arrow, new ItemStack(ModItems.lingeringPotion, 1, POISON));
        assertEquals(ModItems.tippedArrow.field_77779_bT, tipped.field_77993_c);
        assertEquals(4, tipped.field_77994_a);
        assertEquals(POISON, tipped.func_77960_j());

        World world = new World(false);
        EntityPlayer player = player(world, 0, 0);
        EntityMob mob = new EntityMob(world) { };
        // The mob stands five blocks along z from the player at the origin, so the arrow reaches
        // it within the five ticks run below.
        mob.func_70107_b(0, 0, 5);
        world.func_72838_d(mob);
        ItemStack bow = new ItemStack(BOW_ID, 1, 0);
        player.field_71071_by.field_70462_a[0] = bow;
        // The tipped arrows sit apart from the bow's slot, so the handlers have to find them in
        // the inventory.
        player.field_71071_by.field_70462_a[5] = tipped;

        ArrowNockEvent nock = new ArrowNockEvent(player, bow);
        MinecraftForge.EVENT_BUS.post(nock);
        // With only tipped arrows on hand, the nock handler itself puts the bow in use.
        assertSame(bow, player.func_71011_bu());
        // post returns true because the loose is cancelled and the handler shoots the tipped arrow
        // itself. A 20-tick draw is a full draw, and one arrow leaves the stack: 4 becomes 3.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, 20)));
        assertEquals(3, tipped.field_77994_a);

        EntityTippedArrow shot = (EntityTippedArrow) only(world, EntityTippedArrow.class);
        assertEquals(POISON, shot.getPotionId());
        tick(world, 5);
        assertFalse(shot.func_70089_S());
        PotionEffect effect = mob.func_70660_b(Potion.field_76436_u);
        assertEquals(200, effect.func_76459_b());
        assertEquals(0, effect.func_76458_c());
    }

    @Test
    public void nockWaitsForPlainArrowsOrCreativeToBeHandledByTheBow() {
        World world = new World(false);
        EntityPlayer player = player(world, 0, 0);
        ItemStack bow = new ItemStack(BOW_ID, 1, 0);
        player.field_71071_by.field_70462_a[0] = bow;
        MinecraftForge.EVENT_BUS.post(new ArrowNockEvent(player, bow));
        // With no arrows at all, nothing is put in use.
        assertNull(player.func_71011_bu());

        player.field_71071_by.field_70462_a[1] = new ItemStack(ModItems.tippedArrow, 1, POISON);
        player.field_71071_by.field_70462_a[2] = new ItemStack(Item.field_77704_l);
        MinecraftForge.EVENT_BUS.post(new ArrowNockEvent(player, bow));
        player.field_71071_by.field_70462_a[2] = null;
        player.field_71075_bZ.field_75098_d = true;
        // A plain arrow in the inventory, or creative mode, makes the handler leave the nock to
        // the bow, so nothing is in use after either post.
        MinecraftForge.EVENT_BUS.post(new ArrowNockEvent(player, bow));
        assertNull(player.func_71011_bu());
    }

    @Test
    public void drawSetsTheSpeedAndATooShortDrawShootsNothing() {
        World world = new World(false);
        EntityPlayer player = player(world, 0, 0);
        ItemStack bow = new ItemStack(BOW_ID, 1, 0);
        ItemStack tipped = new ItemStack(ModItems.tippedArrow, 3, POISON);
        // The bow stack is only passed in the events, never placed in the inventory.
        player.field_71071_by.field_70462_a[0] = tipped;

        // The expected values fit vanilla's bow curve, f = t/20, then (f² + 2f)/3 capped at 1.
        // Here 2 ticks gives 0.1, then (0.01 + 0.2)/3 = 0.07, which is below 0.1. No arrow is shot
        // and the stack stays at 3, yet the event is still cancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, 2)));
        assertEquals(3, tipped.field_77994_a);
        assertNull(only(world, EntityTippedArrow.class));

        MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, 10));
        EntityTippedArrow slow = (EntityTippedArrow) only(world, EntityTippedArrow.class);
        // 10 ticks gives f = 0.5, then (0.25 + 1)/3 ≈ 0.4167, and times 3 that is a speed of 1.25.
        // All of it is z motion, and a draw short of full is not critical.
        assertEquals(1.25, slow.field_70179_y, 1e-4);
        assertFalse(slow.func_70241_g());
        // Emptying the loaded entity list means the next only call sees just the new arrow.
        world.field_72996_f.clear();

        MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, 40));
        EntityTippedArrow full = (EntityTippedArrow) only(world, EntityTippedArrow.class);
        // 40 ticks caps f at 1, giving speed 3.0 and a critical arrow. Pickup mode is 1 in
        // survival. The two shots leave 3 − 2 = 1 in the stack.
        assertEquals(3.0, full.field_70179_y, 1e-4);
        assertTrue(full.func_70241_g());
        assertEquals(1, full.field_70251_a);
        assertEquals(1, tipped.field_77994_a);
        world.field_72996_f.clear();

        player.field_71075_bZ.field_75098_d = true;
        MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, 20));
        // In creative the shot arrow gets pickup mode 2 and the stack stays at 1.
        assertEquals(2, ((EntityTippedArrow) only(world, EntityTippedArrow.class)).field_70251_a);
        assertEquals(1, tipped.field_77994_a);
    }

    @Test
    public void damagePacksIdAndAmplifierAndOnlyRealPotionsTakeEffect() {
        // The amplifier sits in the high byte and the id in the low byte: 0x113 is 1 << 8 | 0x13.
        // The hit helper splits it back with & 255 and >> 8.
        assertEquals(0x113, ItemTippedArrow.makeDamage(POISON, 1));
        World world = new World(false);
        EntityPlayer target = player(world, 0, 0);
        hit(world, target, ItemTippedArrow.makeDamage(POISON, 1));
        // Amplifier 1 doubles the duration to 400 ticks.
        assertEquals(400, target.func_70660_b(Potion.field_76436_u).func_76459_b());
        assertEquals(1, target.func_70660_b(Potion.field_76436_u).func_76458_c());

        float before = target.func_110143_aJ();
        hit(world, target, Potion.field_76433_i.field_76415_H);
        // Health drops by two amounts of 6, the arrow's hit and the instant potion's. The instant
        // potion leaves no lasting effect on the target.
        assertEquals(before - 6 - 6, target.func_110143_aJ(), 0.0F);
        assertNull(target.func_70660_b(Potion.field_76433_i));

        hit(world, target, 25);
        // Id 25 gives no effect, so only the arrow's 6 lands.
        assertEquals(before - 6 - 6 - 6, target.func_110143_aJ(), 0.0F);
    }

    @Test
    public void combatTabListsEachArrowAtTwoLevelsWithNameTimeAndColour() {
        ItemTippedArrow item = ModItems.tippedArrow;
        List<ItemStack> list = new ArrayList<ItemStack>();
        item.func_77633_a(item.field_77779_bT, null, list);
        // Each id in POTION_IDS is listed twice, at amplifier 0 and at amplifier 1.
        assertEquals(2 * ItemTippedArrow.POTION_IDS.length, list.size());
        ItemStack strong = new ItemStack(item, 1, POISON | 0x100);
        assertEquals("Arrow of Poison", item.func_77628_j(strong));
        List<String> tooltip = new ArrayList<String>();
        item.func_77624_a(strong, null, tooltip, false);
        // The tooltip shows level 2 and 0:20, which is the 400 ticks of level II poison in
        // seconds.
        assertEquals("§cpotion.poison enchantment.level.2 (0:20)", tooltip.get(0));
        // Layer 0, the arrow itself, is white, and layer 1 takes the potion's colour.
        assertEquals(0xFFFFFF, item.func_82790_a(strong, 0));
        assertEquals(Potion.field_76436_u.func_76401_j(), item.func_82790_a(strong, 1));
    }

    @Test
    public void restingArrowIsPickedUpByModeAndOnlyIntoRoom() {
        World world = new World(false);
        EntityPlayer walker = player(world, 20, 20);

        EntityTippedArrow survival = resting(world, 1, -20);
        for (int i = 0; i < 36; i++) {
            walker.field_71071_by.field_70462_a[i] = new ItemStack(Item.field_77677_M, 64, 0);
        }
        // With all 36 slots full of 64-item stacks, the arrow cannot be taken and stays alive.
        survival.func_70100_b_(walker);
        assertTrue(survival.func_70089_S());
        walker.field_71071_by.field_70462_a[7] = null;
        survival.func_70100_b_(walker);
        assertFalse(survival.func_70089_S());
        ItemStack back = walker.field_71071_by.field_70462_a[7];
        assertEquals(ModItems.tippedArrow.field_77779_bT, back.field_77993_c);
        // The arrow given back keeps the packed id and amplifier.
        assertEquals(ItemTippedArrow.makeDamage(POISON, 1), back.func_77960_j());

        walker.field_71071_by.field_70462_a[7] = null;
        EntityTippedArrow creative = resting(world, 2, -30);
        creative.func_70100_b_(walker);
        // A survival player cannot take an arrow in pickup mode 2.
        assertTrue(creative.func_70089_S());
        walker.field_71075_bZ.field_75098_d = true;
        creative.func_70100_b_(walker);
        assertFalse(creative.func_70089_S());
        // A creative player removes the arrow but gets no item for it.
        assertNull(walker.field_71071_by.field_70462_a[7]);
    }

    @Test
    public void arrowPotionSurvivesSavingAndReachesTheClient() {
        World world = new World(false);
        EntityTippedArrow arrow = resting(world, 1, -20);
        NBTTagCompound tag = new NBTTagCompound();
        arrow.func_70014_b(tag);
        EntityTippedArrow loaded = new EntityTippedArrow(world);
        loaded.func_70037_a(tag);
        // One update runs on the loaded arrow before the potion is read back.
        loaded.func_70071_h_();
        assertEquals(POISON, loaded.getPotionId());
        assertEquals(1, loaded.getAmplifier());

        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        arrow.writeSpawnData(out);
        EntityTippedArrow client = new EntityTippedArrow(new World(true));
        // The spawn data is written through Guava's byte output and read back into an arrow in a
        // client world (true).
        client.readSpawnData(ByteStreams.newDataInput(out.toByteArray()));
        client.func_70071_h_();
        assertEquals(POISON, client.getPotionId());
        assertEquals(1, client.getAmplifier());
        assertEquals(Potion.field_76436_u.func_76401_j(), client.getArrowColor());
    }

    /** Shoots an arrow of that damage into the target from just in front of it. */
    private static void hit(World world, EntityPlayer target, int damage) {
        EntityPlayer shooter = player(world, target.field_70165_t, target.field_70161_v - 2);
        // The amplifier is split from the low byte the same way makeDamage packs it.
        EntityTippedArrow arrow = new EntityTippedArrow(world, shooter, 3.0F, damage & 255, damage >> 8);
        world.func_72838_d(arrow);
        tick(world, 1);
        assertFalse(arrow.func_70089_S());
        // The shooter is killed and one more tick passes, so it leaves the world before the next
        // call adds a new shooter in the same place.
        shooter.func_70106_y();
        tick(world, 1);
    }

    /** An arrow of poison II shot straight down, left resting in the ground. */
    private static EntityTippedArrow resting(World world, int pickupMode, double x) {
        EntityPlayer shooter = player(world, x, -20);
        // A pitch of 90 aims the shot straight down.
        shooter.field_70125_A = 90.0F;
        EntityTippedArrow arrow = new EntityTippedArrow(world, shooter, 3.0F, POISON, 1);
        // The caller chooses the pickup rule: 1 lets survival players take the arrow, and 2 lets
        // only creative players remove it.
        arrow.field_70251_a = pickupMode;
        world.func_72838_d(arrow);
        // Two ticks are enough for the arrow to land and come to rest.
        tick(world, 2);
        return arrow;
    }
}

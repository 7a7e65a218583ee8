/*
 * Checks the warden entity the mod registers under id 4. It has 500 health and is not despawned,
 * and it sets off a sonic boom at a target 10 blocks away. The boom deals 10 with knockback and
 * blindness, then the warden waits 120 ticks before booming again. No damage lands at 5 or 20
 * blocks, and a melee hit deals 16. A static listener records the source of each LivingHurtEvent
 * so a test can check the boom's source type.
 */
package com.github.norlarel.backport.entity;

import static com.github.norlarel.backport.entity.LingeringPotionTest.player;
import static com.github.norlarel.backport.entity.LingeringPotionTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class WardenTest {
    /**
     * HURTS is shared by all tests and never reset between them. A test clears it just before the
     * tick it checks.
     */
    private static final List<DamageSource> HURTS = new ArrayList<DamageSource>();
    private static Class<?> wardenClass;

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(Side.CLIENT, new java.io.File("target/no-game-folder"));
        // The warden class is found by its registered id rather than by name, so the test depends
        // on the mod registering it as 4.
        for (EntityRegistry.ModEntity e : EntityRegistry.MOD_ENTITIES) {
            if (e.id == 4) {
                wardenClass = e.cls;
            }
        }
        // The listener is registered once per class. Registering it in each test would log every
        // hurt more than once.
        MinecraftForge.EVENT_BUS.register(new HurtLog());
    }

    public static class HurtLog {
        @ForgeSubscribe
        public void onHurt(LivingHurtEvent event) {
            HURTS.add(event.source);
        }
    }

    private static EntityWarden warden(World world) throws Exception {
        // The World constructor is reached by reflection on the class found in the registry.
        EntityWarden warden = (EntityWarden) wardenClass.getConstructor(World.class).newInstance(world);
        warden.func_70107_b(0, 0, 0);
        world.func_72838_d(warden);
        return warden;
    }

    @Test
    public void wardenBoomsATargetAtRangeBlindsItAndWaitsBeforeTheNext() throws Exception {
        assertTrue(EntityList.ID_TO_CLASS.containsValue(wardenClass));
        World world = new World(false);
        EntityWarden warden = warden(world);
        assertEquals(500.0F, warden.func_110143_aJ(), 0.0F);
        assertFalse(warden.func_70692_ba());
        assertTrue(warden.func_70650_aV());

        EntityPlayer target = player(world, 0, 10);
        warden.func_70624_b(target);
        // Clearing here makes index 0 the first hurt of the next tick, the boom.
        HURTS.clear();
        tick(world, 1);
        // The player starts at 20 health, and one boom takes 10.
        assertEquals(10.0F, target.func_110143_aJ(), 0.0F);
        assertTrue(HURTS.get(0) instanceof SonicBoomDamageSource);
        assertTrue(HURTS.get(0).func_76363_c());
        assertEquals(0.9, target.field_70179_y, 1e-9);
        // The knockback is 0.9 along z, away from the warden, and 0.45 up.
        assertEquals(0.45, target.field_70181_x, 1e-9);
        // Blindness from the boom lasts 60 ticks.
        assertEquals(60, target.func_70660_b(Potion.field_76440_q).func_76459_b());

        tick(world, 119);
        assertEquals(10.0F, target.func_110143_aJ(), 0.0F);
        tick(world, 1);
        // No boom lands for 119 ticks; the next boom comes on the 120th tick and takes the last
        // 10.
        assertEquals(0.0F, target.func_110143_aJ(), 0.0F);
    }

    @Test
    public void noBoomAtFiveBlocksOrCloserNorAtTwentyOrFarther() throws Exception {
        World world = new World(false);
        EntityWarden warden = warden(world);
        EntityPlayer near = player(world, 0, 5);
        EntityPlayer far = player(world, 0, -20);
        warden.func_70624_b(near);
        tick(world, 1);
        warden.func_70624_b(far);
        tick(world, 1);
        assertEquals(20.0F, near.func_110143_aJ(), 0.0F);
        assertEquals(20.0F, far.func_110143_aJ(), 0.0F);
        // At 5 blocks the target takes no boom damage but is still blinded. At 20 blocks nothing
        // happens.
        assertTrue(near.func_70660_b(Potion.field_76440_q) != null);
        assertNull(far.func_70660_b(Potion.field_76440_q));
    }

    @Test
    public void meleeHitDealsSixteen() throws Exception {
        World world = new World(false);
        EntityPlayer target = player(world, 0, 1);
        warden(world).func_70652_k(target);
        // A melee hit takes 20 down to 4, which is 16.
        assertEquals(4.0F, target.func_110143_aJ(), 0.0F);
    }
}

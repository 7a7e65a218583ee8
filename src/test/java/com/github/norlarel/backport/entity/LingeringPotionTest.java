/*
 * Loads the mod for the client once, then runs standalone World objects tick by tick to follow a
 * lingering potion. The potion is crafted, thrown and splashes, and the area cloud it leaves
 * waits, gives its effect, shrinks and disappears. Other tests check the brewing tab list, names,
 * tooltip and colours, saving and client spawn data, and SafeDataWatcher reads. The static helpers
 * match a grid against the registered shapeless recipes and place, tick, count or find entities in
 * a world's entity list.
 */
package com.github.norlarel.backport.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.norlarel.backport.ModItems;
import com.github.norlarel.backport.item.ItemLingeringPotion;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

public class LingeringPotionTest {
    /**
     * The poison potion's id, used as potion damage throughout.
     */
    private static final int POISON = Potion.field_76436_u.field_76415_H;

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(Side.CLIENT, new java.io.File("target/no-game-folder"));
    }

    @Test
    public void craftedPotionIsThrownSplashesAndLeavesACloudThatActs() {
        // A potion with damage 0x2000 | POISON plus two other items. The crafted lingering potion
        // keeps only POISON, without the 0x2000 bit.
        ItemStack crafted = craft(new ItemStack(Item.field_77726_bs, 1, 0x2000 | POISON),
                new ItemStack(Item.field_77677_M), new ItemStack(Item.field_77729_bt));
        assertEquals(ModItems.lingeringPotion.field_77779_bT, crafted.field_77993_c);
        assertEquals(POISON, crafted.func_77960_j());

        World world = new World(false);
        // The thrower stands at the origin and the target 7 blocks along z.
        EntityPlayer player = player(world, 0, 0);
        EntityPlayer target = player(world, 0, 7);
        // A stack of 2 drops to 1 after one throw, so a non-creative throw uses one potion.
        crafted.field_77994_a = 2;
        crafted.func_77973_b().func_77659_a(crafted, world, player);
        assertEquals(1, crafted.field_77994_a);

        // Ticks until the thrown potion is gone, capped at 100 so a potion that never lands cannot
        // loop forever.
        for (int i = 0; i < 100 && count(world, EntityLingeringPotion.class) > 0; i++) {
            world.func_72939_s();
        }
        assertEquals(1, count(world, EntityAreaEffectCloud.class));
        int splash = target.func_70660_b(Potion.field_76436_u).func_76459_b();
        // The splash gives the target a poison duration strictly between 20 and 900.
        assertTrue("splash " + splash, splash > 20 && splash < 900);

        // Eleven ticks later the cloud has reset the target's duration to 900, while the thrower
        // stays unaffected.
        tick(world, 11);
        assertEquals(900, target.func_70660_b(Potion.field_76436_u).func_76459_b());
        assertNull(player.func_70660_b(Potion.field_76436_u));
        // With 340 more ticks the cloud is gone; it has reached the radius floor by then, as the
        // shrink test shows.
        tick(world, 340);
        assertEquals(0, count(world, EntityAreaEffectCloud.class));

        // With field_75098_d set on field_71075_bZ, a throw leaves the stack at 1 but still spawns
        // a potion.
        player.field_71075_bZ.field_75098_d = true;
        crafted.func_77973_b().func_77659_a(crafted, world, player);
        assertEquals(1, crafted.field_77994_a);
        assertEquals(1, count(world, EntityLingeringPotion.class));
    }

    @Test
    public void brewingTabListsANamedColouredLingeringPotionPerSplashPotion() {
        List<ItemStack> list = new ArrayList<ItemStack>();
        ItemLingeringPotion item = ModItems.lingeringPotion;
        // The list is filled with a null tab. The entry at index POISON - 1 carries damage POISON.
        item.func_77633_a(item.field_77779_bT, null, list);
        assertEquals(20, list.size());
        ItemStack poison = list.get(POISON - 1);
        assertEquals(POISON, poison.func_77960_j());
        assertEquals("Lingering Potion of Poison", item.func_77628_j(poison));
        // Damage 0 names the lingering water bottle.
        assertEquals("Lingering Water Bottle", item.func_77628_j(new ItemStack(item, 1, 0)));
        List<String> tooltip = new ArrayList<String>();
        item.func_77624_a(poison, null, tooltip, false);
        assertEquals("§cpotion.poison (3:00)", tooltip.get(0));
        // Pass 0 is always white and pass 1 takes the potion's colour.
        assertEquals(0xFFFFFF, item.func_82790_a(poison, 0));
        assertEquals(Potion.field_76436_u.func_76401_j(), item.func_82790_a(poison, 1));
    }

    @Test
    public void cloudWaitsThenGivesItsEffectAgainEveryTwentyTicks() {
        World world = new World(false);
        EntityPlayer target = player(world, 0.5, 0);
        world.func_72838_d(new EntityAreaEffectCloud(world, 0, 0, 0, POISON));
        // After 11 ticks the cloud has started. The target's poison is then replaced by one of 5
        // ticks, which still reads 5 after 19 ticks, so the cloud gave nothing in between; the
        // 20th tick resets it to 900.
        tick(world, 11);
        target.func_70690_d(new net.minecraft.potion.PotionEffect(POISON, 5, 0));
        tick(world, 19);
        assertEquals(5, target.func_70660_b(Potion.field_76436_u).func_76459_b());
        tick(world, 1);
        assertEquals(900, target.func_70660_b(Potion.field_76436_u).func_76459_b());
    }

    @Test
    public void cloudShrinksPerEntityAndWithAgeButNotBelowHalfABlock() {
        World world = new World(false);
        List<EntityPlayer> crowd = new ArrayList<EntityPlayer>();
        // Seven players all stand at the cloud's origin.
        for (int i = 0; i < 7; i++) {
            crowd.add(player(world, 0, 0));
        }
        EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, 0, 0, 0, Potion.field_76433_i.field_76415_H);
        world.func_72838_d(cloud);
        tick(world, 11);
        // After 11 ticks the radius, kept in watcher slot 2, is already at its 0.5 floor after one
        // round of effects.
        assertEquals(0.5F, cloud.func_70096_w().func_111145_d(2), 0.0F);
        // Harming is instant: every one of the seven is hurt at once, the last ones at the floor radius.
        for (EntityPlayer p : crowd) {
            // Each of the seven goes from 20 health to 14.
            assertEquals(14.0F, p.func_110143_aJ(), 0.0F);
        }

        EntityAreaEffectCloud alone = new EntityAreaEffectCloud(world, 50, 0, 50, POISON);
        world.func_72838_d(alone);
        tick(world, 100);
        // The radius shrinks by 3/340 a tick after the first 11: at tick 100 it is 3 - 89 * 3 /
        // 340, about 2.2147. By tick 320 the formula would give 3 - 309 * 3 / 340, about 0.274,
        // which is below the floor, so it stays at 0.5.
        assertEquals(3.0F - 89 * 3.0F / 340, alone.func_70096_w().func_111145_d(2), 1e-4F);
        tick(world, 220);
        assertEquals(0.5F, alone.func_70096_w().func_111145_d(2), 0.0F);
    }

    @Test
    public void splashFallsOffWithDistanceAndDropsWhatIsTwentyTicksOrLess() {
        World world = new World(false);
        EntityPlayer near = player(world, 2, 0);
        EntityPlayer edge = player(world, 0, 3.99);
        // Placed at a height of 0.01, the potion splashes within the 2 ticks.
        world.func_72838_d(new EntityLingeringPotion(world, 0, 0.01, 0, POISON));
        tick(world, 2);
        // The player 2 blocks away gets 450, half of 900. The one at 3.99 gets nothing, since
        // whatever reaches that edge is twenty ticks or less and is dropped.
        assertEquals(450, near.func_70660_b(Potion.field_76436_u).func_76459_b());
        assertNull(edge.func_70660_b(Potion.field_76436_u));
    }

    @Test
    public void potionWithNoEffectsLeavesACloudThatDoesNothing() {
        World world = new World(false);
        EntityPlayer target = player(world, 0, 0);
        world.func_72838_d(new EntityLingeringPotion(world, 0, 0.01, 0, 0));
        tick(world, 40);
        // A potion with damage 0 still leaves a cloud. It must be the cloud only() returns here,
        // and the target keeps its full 20 health.
        EntityAreaEffectCloud cloud = (EntityAreaEffectCloud) only(world, EntityAreaEffectCloud.class);
        assertEquals(0x385DC6, cloud.getColor());
        assertEquals(20.0F, target.func_110143_aJ(), 0.0F);
    }

    @Test
    public void cloudAndPotionSurviveSavingAndReachTheClient() {
        World world = new World(false);
        EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, 0, 0, 0, POISON);
        NBTTagCompound tag = new NBTTagCompound();
        // func_70014_b writes the cloud to NBT and func_70037_a reads it into a fresh one-argument
        // entity.
        cloud.func_70014_b(tag);
        EntityAreaEffectCloud loaded = new EntityAreaEffectCloud(world);
        loaded.func_70037_a(tag);
        assertEquals(POISON, loaded.getPotionDamage());
        assertEquals(Potion.field_76436_u.func_76401_j(), loaded.getColor());

        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // Spawn data goes through Guava byte streams into an entity in a World(true).
        cloud.writeSpawnData(out);
        EntityAreaEffectCloud client = new EntityAreaEffectCloud(new World(true));
        client.readSpawnData(ByteStreams.newDataInput(out.toByteArray()));
        assertEquals(POISON, client.getPotionDamage());
        assertEquals(Potion.field_76436_u.func_76401_j(), client.getColor());
        assertEquals(3.0F, client.func_70096_w().func_111145_d(2), 0.0F);
        // The server's cloud shrinks, and the client takes the changed slots from a metadata packet.
        for (int i = 0; i < 20; i++) {
            cloud.func_70071_h_();
        }
        // func_75685_c takes the server watcher's changed slots, and func_75687_a applies them to
        // the client. After 20 updates the radius is 3 - 9 * 3 / 340, since 20 - 11 = 9.
        client.func_70096_w().func_75687_a(cloud.func_70096_w().func_75685_c());
        assertEquals(3.0F - 9 * 3.0F / 340, client.func_70096_w().func_111145_d(2), 1e-4F);

        // The thrown potion keeps its full damage, 0x2000 bit included, through both spawn data
        // and NBT.
        EntityLingeringPotion potion = new EntityLingeringPotion(world, 0, 5, 0, 0x2000 | POISON);
        out = ByteStreams.newDataOutput();
        potion.writeSpawnData(out);
        EntityLingeringPotion flying = new EntityLingeringPotion(new World(true));
        flying.readSpawnData(ByteStreams.newDataInput(out.toByteArray()));
        assertEquals(0x2000 | POISON, flying.getPotionDamage());
        tag = new NBTTagCompound();
        potion.func_70014_b(tag);
        EntityLingeringPotion reloaded = new EntityLingeringPotion(world);
        reloaded.func_70037_a(tag);
        assertEquals(0x2000 | POISON, reloaded.getPotionDamage());
    }

    @Test
    public void safeDataWatcherKeepsValuesItsParentRejects() {
        SafeDataWatcher watcher = new SafeDataWatcher();
        watcher.func_75682_a(40, 7);
        assertEquals(7, watcher.func_75679_c(40));
        watcher.func_75682_a(2, 1.5F);
        watcher.func_75682_a(2, 2.5F);
        // The parent holds id 2 and rejects the second add; its value, the one it syncs, is read.
        assertEquals(1.5F, watcher.func_111145_d(2), 0.0F);
        assertEquals(0, watcher.func_75693_b(9));
        assertNull(watcher.func_82710_f(9));
        assertEquals("", watcher.func_75681_e(9));
    }

    /**
     * Tries each shapeless recipe in turn. It copies the grid, removes one stack per recipe input
     * by matching id and damage, and returns the first recipe that uses every stack with the same
     * number of inputs. The result is a new stack copied from the output, so a test changing its
     * size leaves the recipe alone. Returns null when nothing matches.
     */
    static ItemStack craft(ItemStack... grid) {
        for (GameRegistry.ShapelessRecipe r : GameRegistry.SHAPELESS) {
            List<ItemStack> left = new ArrayList<ItemStack>();
            for (ItemStack s : grid) {
                left.add(s);
            }
            for (Object in : r.inputs) {
                ItemStack need = (ItemStack) in;
                for (ItemStack s : left) {
                    if (s.field_77993_c == need.field_77993_c && s.func_77960_j() == need.func_77960_j()) {
                        left.remove(s);
                        break;
                    }
                }
            }
            if (left.isEmpty() && r.inputs.size() == grid.length) {
                return new ItemStack(r.output.field_77993_c, r.output.field_77994_a, r.output.func_77960_j());
            }
        }
        return null;
    }

    static EntityPlayer player(World world, double x, double z) {
        // Names come from the current entity count, so players in one world get distinct names
        // such as player0 and player1.
        EntityPlayer p = new EntityPlayer(world, "player" + world.field_72996_f.size());
        p.func_70107_b(x, 0, z);
        world.func_72838_d(p);
        return p;
    }

    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72939_s();
        }
    }

    static int count(World world, Class<?> type) {
        int n = 0;
        for (Entity e : world.field_72996_f) {
            // isInstance also counts subclasses of the given type.
            n += type.isInstance(e) ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the first match in entity-list order, or null when there is none.
     */
    static Entity only(World world, Class<?> type) {
        for (Entity e : world.field_72996_f) {
            if (type.isInstance(e)) {
                return e;
            }
        }
        return null;
    }
}

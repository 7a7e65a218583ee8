/*
 * Loads the whole mod for the client and checks everything it registers in order: items by name,
 * mod entities with their ids, the warden in EntityList, recipes, event listeners, the tick
 * handlers of both sides, the BackportElytra packet handler and the five entity renderers. It also
 * checks that every item returns a non-null result for both render passes, and that the en_US lang
 * file holds names for the elytra and the warden and a death message for the sonic boom damage
 * type.
 */
package com.github.norlarel.backport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.github.norlarel.backport.client.ElytraFlightHandler;
import com.github.norlarel.backport.client.ElytraInteractHandler;
import com.github.norlarel.backport.client.ElytraRenderHandler;
import com.github.norlarel.backport.client.RenderAreaEffectCloud;
import com.github.norlarel.backport.client.RenderElytraPlayer;
import com.github.norlarel.backport.client.RenderLingeringPotion;
import com.github.norlarel.backport.client.RenderTippedArrow;
import com.github.norlarel.backport.client.RenderWarden;
import com.github.norlarel.backport.entity.EntityAreaEffectCloud;
import com.github.norlarel.backport.entity.EntityLingeringPotion;
import com.github.norlarel.backport.entity.EntityTippedArrow;
import com.github.norlarel.backport.entity.EntityWarden;
import com.github.norlarel.backport.entity.SonicBoomDamageSource;
import com.github.norlarel.backport.net.ElytraPacketHandler;
import com.github.norlarel.backport.net.ServerElytraTickHandler;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    @Test
    public void clientStartRegistersTheWholeModAndFindsItsIcons() throws Exception {
        Loader.load(Side.CLIENT, gameDir.getRoot());

        assertTrue(BackportMod.proxy instanceof ClientProxy);
        // The keys are compared as a list, so the registry must iterate in registration order:
        // lingering potion, tipped arrow, elytra.
        assertEquals(Arrays.asList("lingering_potion", "tipped_arrow", "elytra"),
                new ArrayList<String>(GameRegistry.ITEMS.keySet()));
        List<String> entities = new ArrayList<String>();
        for (EntityRegistry.ModEntity e : EntityRegistry.MOD_ENTITIES) {
            // Each entry is reduced to "id SimpleName", so one list comparison checks both the ids
            // 1 to 4 and the classes.
            entities.add(e.id + " " + e.cls.getSimpleName());
        }
        assertEquals(Arrays.asList("1 EntityLingeringPotion", "2 EntityAreaEffectCloud",
                "3 EntityTippedArrow", "4 EntityWarden"), entities);
        // The first key of field_75627_a is taken as the warden's id, so the warden has to be the
        // first entry there. ID_TO_CLASS must then map that id back to EntityWarden.
        int wardenId = EntityList.field_75627_a.keySet().iterator().next();
        assertEquals(EntityWarden.class, EntityList.ID_TO_CLASS.get(wardenId));
        assertEquals(26, GameRegistry.SHAPELESS.size());
        // Listener order is checked as well: elytra render, elytra interact, then tipped arrow.
        assertEquals(Arrays.asList(ElytraRenderHandler.class, ElytraInteractHandler.class,
                TippedArrowEventHandler.class), classes(MinecraftForge.EVENT_BUS.listeners));
        assertEquals(Arrays.asList(ElytraFlightHandler.class), classes(TickRegistry.HANDLERS.get(Side.CLIENT)));
        assertEquals(Arrays.asList(ServerElytraTickHandler.class), classes(TickRegistry.HANDLERS.get(Side.SERVER)));
        assertTrue(NetworkRegistry.HANDLERS.get("BackportElytra") instanceof ElytraPacketHandler);

        // The renderer map is keyed by entity class. Besides the mod's four entities it holds
        // EntityPlayer, mapped to RenderElytraPlayer.
        java.util.Map<?, ?> renderers = RenderManager.field_78727_a.field_78729_o;
        assertEquals(5, renderers.size());
        assertTrue(renderers.get(EntityLingeringPotion.class) instanceof RenderLingeringPotion);
        assertTrue(renderers.get(EntityAreaEffectCloud.class) instanceof RenderAreaEffectCloud);
        assertTrue(renderers.get(EntityTippedArrow.class) instanceof RenderTippedArrow);
        assertTrue(renderers.get(EntityWarden.class) instanceof RenderWarden);
        assertTrue(renderers.get(EntityPlayer.class) instanceof RenderElytraPlayer);

        // For every registered item, func_77618_c must give a non-null result at damage 0 for both
        // pass 0 and pass 1.
        for (Item item : GameRegistry.ITEMS.values()) {
            assertNotNull(item.func_77618_c(0, 0));
            assertNotNull(item.func_77618_c(0, 1));
        }
        Properties names = new Properties();
        // The lang file is read from the classpath as Properties, so each key is looked up exactly
        // as the game would build it.
        names.load(StartTest.class.getResourceAsStream("/assets/backport/lang/en_US.lang"));
        assertEquals("Elytra", names.getProperty(ModItems.elytra.func_77658_a() + ".name"));
        assertEquals("Warden", names.getProperty("entity." + EntityList.CLASS_TO_NAME.get(EntityWarden.class) + ".name"));
        // The damage source is built with null only to read its type name from field_76373_n. The
        // message must carry both %1$s and %2$s placeholders.
        String death = names.getProperty("death.attack." + new SonicBoomDamageSource(null).field_76373_n);
        assertTrue(death.contains("%1$s") && death.contains("%2$s"));
    }

    /**
     * Keeps the input's order, so callers can compare registration order by class.
     */
    static List<Class<?>> classes(List<?> objects) {
        List<Class<?>> out = new ArrayList<Class<?>>();
        for (Object o : objects) {
            out.add(o.getClass());
        }
        return out;
    }
}

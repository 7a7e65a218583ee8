/*
 * Loads the mod for the server side into a fresh temporary folder and checks that only the common
 * part was registered. That means three items, 26 shapeless recipes, four mod entities, a single
 * event listener and one server tick handler, with no client tick handler and no entity renderer.
 */
package com.github.norlarel.backport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartServerTest {
    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    /** The server loader refuses any @SideOnly(CLIENT) class, so the load itself shows none was loaded. */
    @Test
    public void serverStartRegistersTheCommonPartOnly() throws Exception {
        Object mod = Loader.load(Side.SERVER, gameDir.getRoot());

        // The returned mod is not the BackportMod class this test sees, so the proxy is read by
        // reflection and compared by class name rather than by class.
        assertNotSame(BackportMod.class, mod.getClass());
        Object proxy = mod.getClass().getField("proxy").get(null);
        assertEquals(CommonProxy.class.getName(), proxy.getClass().getName());
        assertEquals(3, GameRegistry.ITEMS.size());
        assertEquals(26, GameRegistry.SHAPELESS.size());
        assertEquals(4, EntityRegistry.MOD_ENTITIES.size());
        // The listener is compared by class name for the same reason, and the next line makes it
        // the only one.
        assertEquals(Arrays.asList(TippedArrowEventHandler.class.getName()),
                Arrays.asList(MinecraftForge.EVENT_BUS.listeners.get(0).getClass().getName()));
        assertEquals(1, MinecraftForge.EVENT_BUS.listeners.size());
        assertTrue(TickRegistry.HANDLERS.get(Side.CLIENT).isEmpty());
        assertEquals(1, TickRegistry.HANDLERS.get(Side.SERVER).size());
        assertTrue(RenderManager.field_78727_a.field_78729_o.isEmpty());
    }
}

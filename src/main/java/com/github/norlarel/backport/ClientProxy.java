/*
 * Client-side proxy: its init registers renderers for the four backport entity classes, two
 * event-bus handlers and a client tick handler. It then swaps the renderer stored for EntityPlayer
 * in the shared RenderManager map for a RenderElytraPlayer. Because this runs from
 * BackportMod.init through the proxy, none of these client classes are touched on a dedicated
 * server, where CommonProxy's empty init is used instead.
 */
package com.github.norlarel.backport;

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

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;

/** Клиентский прокси: регистрация рендереров сущностей и клиентских обработчиков. */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    /**
     * Each registration pairs one entity class with a new renderer instance, so adding an entity
     * means adding a matching pair here.
     */
    @Override
    public void init() {
        RenderingRegistry.registerEntityRenderingHandler(
                EntityLingeringPotion.class,
                new RenderLingeringPotion());
        RenderingRegistry.registerEntityRenderingHandler(
                EntityAreaEffectCloud.class,
                new RenderAreaEffectCloud());
        RenderingRegistry.registerEntityRenderingHandler(
                EntityTippedArrow.class,
                new RenderTippedArrow());
        RenderingRegistry.registerEntityRenderingHandler(
                EntityWarden.class,
                new RenderWarden());
        // Both handlers go on the same Forge event bus that BackportMod uses for
        // TippedArrowEventHandler.
        MinecraftForge.EVENT_BUS.register(
                new ElytraRenderHandler());
        MinecraftForge.EVENT_BUS.register(
                new ElytraInteractHandler());
        // This is the client counterpart of the ServerElytraTickHandler that BackportMod registers
        // for Side.SERVER.
        TickRegistry.registerTickHandler(
                new ElytraFlightHandler(),
                Side.CLIENT);
        // Подменяем рендер игрока на свой (с отрисовкой элитр).
        RenderElytraPlayer playerRenderer =
                new RenderElytraPlayer();
        // The renderer is built by hand rather than through RenderingRegistry, so it is handed the
        // same RenderManager.field_78727_a whose map it is about to be stored in.
        playerRenderer.func_76976_a(RenderManager.field_78727_a);
        // put replaces whatever renderer was stored under the EntityPlayer.class key, so from here
        // on the map yields this one for that key.
        RenderManager.field_78727_a.field_78729_o
                .put(EntityPlayer.class, playerRenderer);
    }
}

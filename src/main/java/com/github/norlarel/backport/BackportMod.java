/*
 * Forge entry point for the mod, with three lifecycle handlers that FML calls in order. preInit
 * keeps the instance and the config directory and creates the items and entities. init runs the
 * side-specific proxy, adds recipes, and registers the arrow event handler and a server tick
 * handler. postInit runs the diagnostic probe and then the JSON item loader, both against the
 * directory saved in preInit. The network channel and its packets go to ElytraPacketHandler.
 */
package com.github.norlarel.backport;

import com.github.norlarel.backport.net.ElytraPacketHandler;
import com.github.norlarel.backport.net.ServerElytraTickHandler;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;

/**
 * Бэкпорт фич из более новых версий Minecraft: Lingering Potions,
 * Tipped Arrows, Elytra, Warden.
 *
 * Дополнительно: кастомные Geckolib-предметы и блоки из папки
 * config/extendeditems регистрируются в postInit.
 */
@Mod(modid = BackportMod.MODID, name = "Backport", version = "1.0")
@NetworkMod(
        clientSideRequired = true,
        serverSideRequired = false,
        channels = {ElytraPacketHandler.CHANNEL},
        packetHandler = ElytraPacketHandler.class
)
public class BackportMod {

    public static final String MODID = "backport";

    // FML fills this in before the handlers run, with the client or server class depending on
    // side, so init can call proxy.init() without loading client classes on a dedicated server.
    @SidedProxy(clientSide = "com.github.norlarel.backport.ClientProxy",
                serverSide = "com.github.norlarel.backport.CommonProxy")
    public static CommonProxy proxy;

    // Null until preInit runs.
    public static BackportMod instance;

    // Set in preInit and read in postInit, so the loaders depend on preInit having run first.
    private File configDir;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        instance = this;
        configDir = event.getModConfigurationDirectory();
        ModItems.init();
        ModEntities.init(this);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
        // Recipes use the item fields created by ModItems.init in preInit, so they would be null
        // if this ran earlier.
        ModItems.registerRecipes();
        MinecraftForge.EVENT_BUS.register(new TippedArrowEventHandler());
        TickRegistry.registerTickHandler(
                new ServerElytraTickHandler(),
                Side.SERVER);
    }

    /**
     * postInit — все моды уже загружены; грузим предметы из config/extendeditems.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // The probe only logs; it runs first so its output comes before the loader's.
        GeckolibProbe.run(configDir);
        GeckolibItemLoader.run(configDir);
    }
}

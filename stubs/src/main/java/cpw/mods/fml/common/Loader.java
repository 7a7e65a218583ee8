// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;

/**
 * The loader: loads the mod for one side and runs its lifecycle as FML does.
 * Arguments: the side, client (default) or server, and the game folder (default run/).
 */
public class Loader {
    public static final String MOD_CLASS = "com.github.norlarel.backport.BackportMod";

    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 ? Side.valueOf(args[0].toUpperCase()) : Side.CLIENT;
        File gameDir = new File(args.length > 1 ? args[1] : "run");
        load(side, gameDir);
        System.out.println("[FML] items: " + GameRegistry.ITEMS.keySet());
        System.out.println("[FML] blocks: " + GameRegistry.BLOCKS.keySet());
        System.out.println("[FML] shapeless recipes: " + GameRegistry.SHAPELESS.size());
        List<String> entities = new ArrayList<String>();
        for (EntityRegistry.ModEntity e : EntityRegistry.MOD_ENTITIES) {
            entities.add(e.id + "=" + e.name);
        }
        System.out.println("[FML] entities: " + entities);
        System.out.println("[FML] event listeners: " + names(MinecraftForge.EVENT_BUS.listeners));
        System.out.println("[FML] tick handlers: client " + names(TickRegistry.HANDLERS.get(Side.CLIENT))
                + ", server " + names(TickRegistry.HANDLERS.get(Side.SERVER)));
        List<String> renderers = new ArrayList<String>();
        for (Object o : RenderManager.field_78727_a.field_78729_o.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            renderers.add(((Class<?>) e.getKey()).getSimpleName() + "=" + e.getValue().getClass().getSimpleName());
        }
        System.out.println("[FML] renderers: " + renderers);
    }

    /**
     * Creates the mod for the side and calls preInit, init and postInit; on the client, each
     * registered item then registers its icons. Returns the mod.
     */
    public static Object load(Side side, File gameDir) throws Exception {
        // On the client the plain application class loader is used, so no side check happens
        // there. FML's own loading also refuses a class marked for the server when it runs on the
        // client.
        ClassLoader classes = side == Side.SERVER
                ? new ServerClassLoader(Loader.class.getClassLoader()) : Loader.class.getClassLoader();
        Class<?> modClass = Class.forName(MOD_CLASS, true, classes);
        for (Field f : modClass.getDeclaredFields()) {
            SidedProxy sp = f.getAnnotation(SidedProxy.class);
            if (sp != null && Modifier.isStatic(f.getModifiers())) {
                String name = side == Side.CLIENT ? sp.clientSide() : sp.serverSide();
                f.setAccessible(true);
                f.set(null, Class.forName(name, true, classes).newInstance());
            }
        }
        Object mod = modClass.newInstance();
        File config = new File(gameDir, "config");
        call(mod, new FMLPreInitializationEvent(config));
        call(mod, new FMLInitializationEvent());
        call(mod, new FMLPostInitializationEvent());
        if (side == Side.CLIENT) {
            TextureMap icons = new TextureMap();
            for (Item item : GameRegistry.ITEMS.values()) {
                item.func_94581_a(icons);
            }
        }
        NetworkMod net = modClass.getAnnotation(NetworkMod.class);
        if (net != null) {
            IPacketHandler handler = net.packetHandler().newInstance();
            for (String channel : net.channels()) {
                NetworkRegistry.registerChannel(handler, channel);
            }
        }
        return mod;
    }

    private static void call(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0] == event.getClass()) {
                m.setAccessible(true);
                m.invoke(mod, event);
            }
        }
    }

    private static List<String> names(List<?> objects) {
        List<String> out = new ArrayList<String>();
        for (Object o : objects) {
            out.add(o.getClass().getSimpleName());
        }
        return out;
    }

    /** Loads the mod's own classes itself, and refuses any class marked @SideOnly(Side.CLIENT). */
    static class ServerClassLoader extends ClassLoader {
        ServerClassLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = name.startsWith("com.github.norlarel.") ? findClass(name) : super.loadClass(name, resolve);
            }
            // Only a class-level @SideOnly is refused here. FML's side transformer also strips
            // single fields and methods marked for the other side, which this loader leaves in
            // place.
            SideOnly only = c.getAnnotation(SideOnly.class);
            if (only != null && only.value() == Side.CLIENT) {
                throw new NoClassDefFoundError("client class loaded on the server: " + name);
            }
            return c;
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                in.close();
                return defineClass(name, bytes.toByteArray(), 0, bytes.size());
            } catch (java.io.IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}

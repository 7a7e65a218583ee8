/*
 * Walks config/extendeditems recursively and turns each .json file into a block or item. Each
 * object is built by reflection from a class named in the constants and registered with
 * GameRegistry. On items, the loader also tries to attach a renderer, which only succeeds where
 * the client classes exist. The kind comes from the first folder below extendeditems. Any
 * exception thrown while handling one file is caught in scan, logged and counted, so the remaining
 * files still load. The static counters are reset at the start of each run and printed at the end.
 */
package com.github.norlarel.backport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.Item;
import net.minecraftforge.common.EnumHelper;

/**
 * Загрузчик кастомных Geckolib-предметов из config/extendeditems.
 *
 * Вызывается в postInit. Тип берётся из имени первой подпапки
 * (block/armor/bow/sword/shield, остальное — обычный предмет).
 * Если файл не загрузился, пишем в лог и идём дальше.
 */
public final class GeckolibItemLoader {

    /**
     * These are class names for Class.forName; the argument count noted beside each must match the
     * Class[] that register passes for that kind, because construct needs an exact constructor
     * signature.
     */
    private static final String C_ITEM   = "reNtaLCraFTX34";   // 3 арг
    private static final String C_ARMOR  = "ReNtalCrAFt3Mt";   // 5 арг
    private static final String C_BOW    = "rEntALcRAFtnkV";   // 5 арг
    private static final String C_SWORD  = "reNTAlCRAfTrf8";   // 5 арг
    private static final String C_SHIELD = "reNtaLcraFtpKa";   // 5 арг
    private static final String C_BLOCK  = "RENTaLCrAFtnGU";   // 3 арг

    /**
     * Shared by scan and register; an early return because the folder is missing skips the reset,
     * leaving the previous values.
     */
    private static int registered = 0;
    private static int skipped = 0;

    private GeckolibItemLoader() {
    }

    /**
     * Config directory in, nothing returned; results show up only as registrations and log lines.
     */
    public static void run(File configDir) {
        File ext = new File(configDir, "extendeditems");
        // Если папки нет — просто выходим.
        if (!ext.isDirectory()) {
            log("папки extendeditems нет: " + ext);
            return;
        }
        registered = 0;
        skipped = 0;
        // The same root is passed down on every recursion so relative paths, and therefore types,
        // are always measured from extendeditems itself.
        scan(ext, ext);
        log("ГОТОВО: зарегано=" + registered + " пропущено=" + skipped);
    }

    private static void scan(File root, File dir) {
        // listFiles gives null on an I/O error, which ends this branch quietly.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // listFiles order is not specified, so when two files use the same id the one seen first
        // registers and the other is skipped by the slot check.
        for (File f : files) {
            if (f.isDirectory()) {
                scan(root, f);
            } else if (f.getName().endsWith(".json")) {
                String rel = root.toURI().relativize(f.toURI()).getPath().replace('\\', '/');
                String type = rel.contains("/") ? rel.substring(0, rel.indexOf('/')).toLowerCase() : "";
                // Catching Throwable also covers bad JSON, missing classes, wrong casts and
                // constructor failures, each counted as skipped.
                try {
                    register(type, f);
                } catch (Throwable t) {
                    log("ОШИБКА " + rel + ": " + t);
                    skipped++;
                }
            }
        }
    }

    /**
     * getAsJsonObject throws when the top-level JSON value is not an object, and that error is
     * handled by scan.
     */
    private static void register(String type, File file) throws Exception {
        // Чтение файла как UTF-8 и разбор через JsonParser
        String content = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        JsonObject json = new JsonParser()
                        .parse(content).getAsJsonObject();

        // Files without id or name are skipped silently, unlike errors, which are logged.
        if (json == null || !json.has("id") || !json.has("name")) {
            skipped++;
            return;
        }

        // A non-numeric id throws here and is caught by scan.
        int id = json.get("id").getAsInt();
        String name = json.get("name").getAsString();
        String model = model(json);
        // icon falls back to the model string, so a file with neither gets "items/item" for both.
        String icon = icon(json, model);

        if ("block".equals(type)) {
            // Block ids index the block array directly; a negative id, an id past the end or an
            // occupied slot is skipped.
            if (slotBlockTaken(id)) {
                skipped++;
                return;
            }
            Block b =
                    (Block) construct(C_BLOCK,
                            new Class[]{int.class, String.class, String.class},
                            new Object[]{id, model, icon});
            // The JSON name goes both to func_71864_b and to the registry.
            b.func_71864_b(name);
            b.func_71849_a(CreativeTabs.field_78030_b);
            // Hardness and resistance are only set when present, otherwise whatever the
            // constructor leaves stays.
            if (json.has("hardness")) {
                b.func_71848_c(json.get("hardness").getAsFloat());
            }
            if (json.has("resistance")) {
                b.func_71894_b(json.get("resistance").getAsFloat());
            }
            GameRegistry.registerBlock(b, name);
            registered++;
            return;
        }

        // Unlike blocks, items are checked at id + 256 (id 5000 checks slot 5256).
        if (slotItemTaken(id)) {
            skipped++;
            return;
        }

        Item item;
        if ("armor".equals(type)) {
            // Missing armortype defaults to 0.
            int armortype = json.has("armortype") ? json.get("armortype").getAsInt() : 0;
            item = (Item) construct(C_ARMOR,
                    new Class[]{int.class, int.class, String.class, String.class,
                            CreativeTabs.class},
                    new Object[]{id, armortype, model, icon,
                            CreativeTabs.field_78037_j});
        } else if ("bow".equals(type)) {
            // Missing durability defaults to 384.
            int dur = getInt(json, "durability", 384);
            item = (Item) construct(C_BOW,
                    new Class[]{int.class, String.class, String.class, int.class,
                            CreativeTabs.class},
                    new Object[]{id, model, icon, dur,
                            CreativeTabs.field_78037_j});
        } else if ("sword".equals(type)) {
            // Each sword gets its own new tool material whose name is built from the sanitized
            // name and the id, for example "Fire Blade" with id 700 gives
            // GECKO_CFG_FIRE_BLADE_700. Defaults are 0, 250, 6.0, 3.0 and 10.
            EnumToolMaterial mat = EnumHelper
                    .addToolMaterial("GECKO_CFG_" + sanitize(name) + "_" + id,
                            getInt(json, "harvestLevel", 0),
                            getInt(json, "durability", 250),
                            getFloat(json, "efficiency", 6.0F),
                            getFloat(json, "damage", 3.0F),
                            getInt(json, "enchantability", 10));
            item = (Item) construct(C_SWORD,
                    new Class[]{int.class, EnumToolMaterial.class,
                            String.class, String.class, CreativeTabs.class},
                    new Object[]{id, mat, model, icon,
                            CreativeTabs.field_78037_j});
        } else if ("shield".equals(type)) {
            // Missing durability defaults to 336.
            int dur = getInt(json, "durability", 336);
            item = (Item) construct(C_SHIELD,
                    new Class[]{int.class, String.class, String.class, int.class,
                            CreativeTabs.class},
                    new Object[]{id, model, icon, dur,
                            CreativeTabs.field_78037_j});
        } else {
            // Прочие типы — обычный предмет, 3-арг конструктор.
            item = (Item) construct(C_ITEM,
                    new Class[]{int.class, String.class, String.class},
                    new Object[]{id, model, icon});
            // Only this branch sets the tab afterwards; the other item kinds get
            // CreativeTabs.field_78037_j through their constructor.
            item.func_77637_a(CreativeTabs.field_78026_f);
        }

        // The JSON name is used both for func_77655_b and as the registry name.
        item.func_77655_b(name);
        GameRegistry.registerItem(item, name);
        // регистрация GeckoLib-рендерера для нового id (только на клиенте)
        registerGeckoItemRenderer(item.field_77779_bT);
        // Counted as registered even if the renderer step failed, since that step never throws.
        registered++;
    }

    /**
     * На клиенте ставит GeckoLib-рендерер на новый id.
     * На сервере/если класса нет - молча игнорируем.
     */
    private static void registerGeckoItemRenderer(int itemId) {
        // All lookups go through reflection so this class can load where client classes are
        // absent. Any failure, including a missing renderer class, is swallowed without a log
        // line.
        try {
            Class<?> rendererCls = Class.forName("reNtALcraFTbvj");
            Constructor<?> ctor = rendererCls.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object renderer = ctor.newInstance();
            Class<?> mfc = Class.forName("net.minecraftforge.client.MinecraftForgeClient");
            Class<?> iface = Class.forName("net.minecraftforge.client.IItemRenderer");
            // registerItemRenderer is static, so the receiver is null; its signature is looked up
            // as (int, IItemRenderer).
            mfc.getMethod("registerItemRenderer", int.class, iface).invoke(null, itemId, renderer);
        } catch (Throwable t) {
            // серверная сторона / нет клиент-классов - пропускаем
        }
    }

    // ---- рефлексивное создание ----

    private static Object construct(String cls, Class[] types, Object[] args) throws Exception {
        // getDeclaredConstructor needs the exact types, so int.class must be used for the boxed
        // Integer arguments, which newInstance unboxes. setAccessible allows non-public
        // constructors, and constructor exceptions propagate up to scan.
        Class<?> c = Class.forName(cls);
        Constructor<?> ctor = c.getDeclaredConstructor(types);
        ctor.setAccessible(true);
        return ctor.newInstance(args);
    }

    private static boolean slotItemTaken(int id) {
        // real < 0 also rejects negative JSON ids before the array is indexed.
        int real = id + 256;
        return real < 0 || real >= Item.field_77698_e.length
                || Item.field_77698_e[real] != null;
    }

    private static boolean slotBlockTaken(int id) {
        return id < 0 || id >= Block.field_71973_m.length
                || Block.field_71973_m[id] != null;
    }

    /**
     * "model" may be a string, or an object whose "name" is used (for example {"name":"boots"}
     * gives "boots"); any other shape falls back to "items/item".
     */
    private static String model(JsonObject json) {
        JsonElement m = json.get("model");
        if (m != null && m.isJsonPrimitive()) return m.getAsString();
        if (m != null && m.isJsonObject()) {
            JsonElement n = m.getAsJsonObject().get("name");
            if (n != null) return n.getAsString();
        }
        return "items/item";
    }

    private static String icon(JsonObject json, String def) {
        JsonElement i = json.get("icon");
        // An icon that is an object or array is ignored in favour of the default.
        return (i != null && i.isJsonPrimitive()) ? i.getAsString() : def;
    }

    private static int getInt(JsonObject j, String k, int d) {
        // A key that is present but not numeric throws rather than falling back to the default.
        return j.has(k) ? j.get(k).getAsInt() : d;
    }

    private static float getFloat(JsonObject j, String k, float d) {
        return j.has(k) ? j.get(k).getAsFloat() : d;
    }

    private static String sanitize(String s) {
        // Every character outside letters, digits and underscore becomes '_' before upper-casing,
        // and null becomes "ITEM".
        return (s == null ? "ITEM" : s).replaceAll("[^A-Za-z0-9_]", "_").toUpperCase();
    }

    private static void log(String s) {
        System.out.println("[BackportGeckoLoader] " + s);
    }
}

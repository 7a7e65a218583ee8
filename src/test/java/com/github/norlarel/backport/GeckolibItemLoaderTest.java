/*
 * Writes eleven definition files under config/extendeditems in a temporary game folder, runs one
 * client-side Loader.load over them and keeps everything printed during that load. Most tests then
 * read the registries and the saved output to check which files became a block or an item, and
 * what class, creative tab, id, durability, model and icon each one got. Because the load happens
 * once in load(), those tests share both the registry state and the log string. The missing-folder
 * test instead calls GeckolibItemLoader.run directly on a folder that does not exist.
 */
package com.github.norlarel.backport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeckolibItemLoaderTest {
    @ClassRule
    public static TemporaryFolder gameDir = new TemporaryFolder();
    /**
     * Output printed during the single load, read by several tests.
     */
    private static String log;

    @BeforeClass
    public static void load() throws Exception {
        // The first folder under extendeditems sets the kind, in whatever case: block, armor, Bow,
        // sword, SHIELD and misc, plus files at the top level. Of the eleven files, seven should
        // register and the summary should report three skipped. Taken and notes are checked to
        // stay out of the item registry.
        write("block/stone1.json", "{\"id\": 3000, \"name\": \"stone1\", \"hardness\": 2.5}");
        write("armor/3DBoots1.json", "{\"id\": 3001, \"name\": \"boots\", \"armortype\": 3, \"model\": {\"name\": \"armor/boots\"}}");
        write("Bow/long/bow1.json", "{\"id\": 3002, \"name\": \"bow1\"}");
        write("sword/blade.json", "{\"id\": 3003, \"name\": \"My Blade\", \"durability\": 900}");
        write("SHIELD/s.json", "{\"id\": 3004, \"name\": \"shield1\", \"durability\": 100}");
        write("misc/gem.json", "{\"id\": 3005, \"name\": \"gem\", \"model\": \"items/gem\"}");
        write("plain.json", "{\"id\": 3006, \"name\": \"plain\", \"icon\": \"backport:plain\"}");
        write("taken.json", "{\"id\": 5500, \"name\": \"taken\"}");
        write("noname.json", "{\"id\": 3007}");
        write("broken.json", "not json");
        write("notes.txt", "{\"id\": 3008, \"name\": \"notes\"}");

        // The value Loader.load returns is discarded; only what it prints is kept.
        log = printed(new Callable<Object>() {
            public Object call() throws Exception {
                return Loader.load(Side.CLIENT, gameDir.getRoot());
            }
        });
        // Printing again puts the load's output back in the test run's own output, since the
        // capture hid it.
        System.out.print(log);
    }

    @Test
    public void filesBecomeBlocksAndItemsAndTheRestAreCounted() throws Exception {
        // Passing the log as the message shows the whole output if the summary line, with its
        // counts 7 and 3, is missing.
        assertTrue(log, log.contains("[BackportGeckoLoader] ГОТОВО: зарегано=7 пропущено=3"));
        Block stone = GameRegistry.BLOCKS.get("stone1");
        // A block's configured id is used directly as its index in field_71973_m, while items are
        // shifted by 256.
        assertSame(stone, Block.field_71973_m[3000]);
        assertEquals(2.5F, stone.field_71989_cb, 0.0F);
        assertSame(CreativeTabs.field_78030_b, stone.func_71882_w());
        // All six items get the same item renderer class, looked up by each item's own id in
        // field_77779_bT.
        for (String name : new String[]{"boots", "bow1", "My Blade", "shield1", "gem", "plain"}) {
            Item item = GameRegistry.ITEMS.get(name);
            assertEquals("reNtALcraFTbvj",
                    MinecraftForgeClient.ITEM_RENDERERS.get(item.field_77779_bT).getClass().getName());
        }
        assertFalse(GameRegistry.ITEMS.containsKey("taken"));
        assertFalse(GameRegistry.ITEMS.containsKey("notes"));
    }

    @Test
    public void probeReadsTheBootsThroughTheOtherModsGsonBeforeTheLoaderRuns() {
        // indexOf returns the first occurrence, so the probe line must be printed before the first
        // loader line. If no loader line is printed at all, indexOf gives -1 and the second
        // assertion fails.
        int probe = log.indexOf("[BackportDebug] [gecko Gson] obj=ok has(id)=true has(name)=true");
        assertTrue(log, probe >= 0);
        assertTrue(probe < log.indexOf("[BackportGeckoLoader]"));
    }

    @Test
    public void typeComesFromTheFirstFolderWhateverItsCase() {
        // Boots come from armor, bow1 from Bow, My Blade from sword and shield1 from SHIELD. Gem
        // under misc and plain at the top level get the same class. Only the tabs of plain and
        // bow1 are checked.
        assertEquals("ReNtalCrAFt3Mt", GameRegistry.ITEMS.get("boots").getClass().getName());
        assertEquals("rEntALcRAFtnkV", GameRegistry.ITEMS.get("bow1").getClass().getName());
        assertEquals("reNTAlCRAfTrf8", GameRegistry.ITEMS.get("My Blade").getClass().getName());
        assertEquals("reNtaLcraFtpKa", GameRegistry.ITEMS.get("shield1").getClass().getName());
        assertEquals("reNtaLCraFTX34", GameRegistry.ITEMS.get("gem").getClass().getName());
        assertEquals("reNtaLCraFTX34", GameRegistry.ITEMS.get("plain").getClass().getName());
        assertSame(CreativeTabs.field_78026_f, GameRegistry.ITEMS.get("plain").func_77640_w());
        assertSame(CreativeTabs.field_78037_j, GameRegistry.ITEMS.get("bow1").func_77640_w());
    }

    @Test
    public void itemIdsAreOffsetBy256AndDurabilitiesHaveDefaults() throws Exception {
        // Configured id 3005 lands at 256 + 3005 = 3261 in the item array.
        assertSame(GameRegistry.ITEMS.get("gem"), Item.field_77698_e[256 + 3005]);
        // bow1 sets no durability and gets 384, while shield1 and My Blade keep their configured
        // 100 and 900.
        assertEquals(384, GameRegistry.ITEMS.get("bow1").func_77612_l());
        assertEquals(100, GameRegistry.ITEMS.get("shield1").func_77612_l());
        Item sword = GameRegistry.ITEMS.get("My Blade");
        assertEquals(900, sword.func_77612_l());
        Object material = field(sword, "material");
        // The material name is built from the item name, upper-cased with its space turned into an
        // underscore, plus the id: "My Blade" and 3003 give GECKO_CFG_MY_BLADE_3003.
        assertEquals("GECKO_CFG_MY_BLADE_3003", material.getClass().getField("name").get(material));
    }

    @Test
    public void modelDefaultsToItemsItemAndIconToTheModel() throws Exception {
        // For boots, model comes from the name inside the model object, and the icon copies the
        // model. Gem gives its model as a plain string, and its icon copies that too. Plain has no
        // model, so it falls back to items/item, but its explicit icon is kept.
        assertEquals("armor/boots", field(GameRegistry.ITEMS.get("boots"), "model"));
        assertEquals("armor/boots", field(GameRegistry.ITEMS.get("boots"), "icon"));
        assertEquals("items/gem", field(GameRegistry.ITEMS.get("gem"), "icon"));
        assertEquals("items/item", field(GameRegistry.ITEMS.get("plain"), "model"));
        assertEquals("backport:plain", field(GameRegistry.ITEMS.get("plain"), "icon"));
    }

    @Test
    public void withoutTheFolderTheLoaderSaysSoAndStops() throws Exception {
        String printed = printed(new Callable<Object>() {
            public Object call() {
                // The "nowhere" folder is never created, so the loader finds no extendeditems
                // folder to read.
                GeckolibItemLoader.run(new File(gameDir.getRoot(), "nowhere"));
                return null;
            }
        });
        // The message has to be the very first thing printed, and no summary may follow it.
        assertTrue(printed.startsWith("[BackportGeckoLoader] папки extendeditems нет"));
        assertFalse(printed.contains("ГОТОВО"));
    }

    /** What the call prints to standard output. */
    private static String printed(Callable<Object> call) throws Exception {
        // The real stream is kept so the finally block can restore it even when the call throws;
        // without that, later output would still go into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush writes each print to the buffer at once, and UTF-8 here and in toString keeps
        // the Cyrillic log text intact for the contains checks.
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            call.call();
        } finally {
            System.setOut(out);
        }
        return captured.toString("UTF-8");
    }

    private static Object field(Object target, String name) throws Exception {
        // getField finds public fields only, so each field read this way must be public on the
        // item's class or a superclass.
        return target.getClass().getField(name).get(target);
    }

    private static void write(String path, String text) throws Exception {
        // Paths are relative to config/extendeditems, and mkdirs creates nested folders such as
        // Bow/long before the write.
        File file = new File(gameDir.getRoot(), "config/extendeditems/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }
}

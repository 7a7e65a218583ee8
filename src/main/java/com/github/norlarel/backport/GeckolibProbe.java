/*
 * Diagnostic that reads one fixed file, extendeditems/armor/3DBoots1.json, three ways and logs
 * each result without registering anything. It dumps the first bytes and checks for a UTF-8 BOM.
 * Then it parses the whole text with a fresh Gson and with JsonParser, and finally with a Gson
 * instance read by reflection from a static field of an external class. Each step has its own try
 * block, so a failure in one still lets the later ones run. It is called from postInit just before
 * GeckolibItemLoader.
 */
package com.github.norlarel.backport;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Диагностика чтения extendeditems/armor/3DBoots1.json: первые байты и BOM,
 * разбор через наш Gson/JsonParser и через Gson из gecko-класса.
 * Только читает и пишет в лог.
 */
public final class GeckolibProbe {

    private GeckolibProbe() {
    }

    public static void run(File configDir) {
        log("=== старт, configDir=" + configDir);

        // A missing file is only reported here; the later steps then fail and log their own
        // errors.
        File boots = new File(configDir, "extendeditems/armor/3DBoots1.json");
        log("3DBoots1.json существует=" + boots.isFile() + " path=" + boots);

        // --- первые байты файла и проверка BOM ---
        try {
            FileInputStream fis = new FileInputStream(boots);
            byte[] bb = new byte[8];
            // read returns -1 for an empty file, so the hex loop runs zero times and bom stays
            // false.
            int n = fis.read(bb);
            fis.close();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                // Each byte becomes two hex digits plus a space, for example "7B 0D 0A ".
                sb.append(String.format("%02X ", bb[i]));
            }

            // Bytes are signed, so masking with 0xff is needed: 0xEF would otherwise compare as
            // -17. The three values are the UTF-8 byte order mark.
            boolean bom = n >= 3
                    && (bb[0] & 0xff) == 0xEF
                    && (bb[1] & 0xff) == 0xBB
                    && (bb[2] & 0xff) == 0xBF;
            log("первые байты: " + sb + " -> BOM=" + bom);
        } catch (Throwable t) {
            log("байты не прочитал: " + t);
        }

        // --- чтение файла целиком как UTF-8 ---
        try {
            byte[] all = Files.readAllBytes(boots.toPath());
            String sj = new String(all, "UTF-8");
            // Only the first 250 characters are logged, with CR dropped and LF shown as " | " to
            // keep it on one line.
            String head = sj.substring(0, Math.min(250, sj.length())).replace("\r", "").replace("\n", " | ");
            log("[файл] длина=" + all.length + " контент: " + head);

            // путь 1: String -> Gson
            JsonObject o1 = new Gson().fromJson(sj, JsonObject.class);
            // Gson returns null for empty input instead of throwing, hence the NULL case.
            log("[String->Gson] keys=" + (o1 == null ? "NULL" : o1.entrySet().size())
                    + " has(id)=" + (o1 != null && o1.has("id")));

            // путь 2: String -> JsonParser
            JsonObject o2 = new JsonParser().parse(sj).getAsJsonObject();
            // JsonParser throws where Gson returned null, so a failure here ends up in the catch
            // with a stack trace.
            log("[String->JsonParser] keys=" + o2.entrySet().size()
                    + " has(id)=" + o2.has("id") + " id=" + (o2.has("id") ? o2.get("id").getAsInt() : "?"));
        } catch (Throwable t) {
            log("[файл] УПАЛ: " + t);
            t.printStackTrace();
        }

        // --- то же самое, но ЧЕРЕЗ gecko-класс и ЕГО Gson ---
        try {
            // The class and field names are used as given; get(null) reads the field as static.
            Class<?> gecko = Class.forName("ru.rentalcraft.mods.geckolib.resource.RenTALCraFtqHu");
            Field gf = gecko.getDeclaredField("rEntalCRafTunQ");
            gf.setAccessible(true);
            Object gson = gf.get(null);
            log("[gecko Gson] класс=" + (gson == null ? "NULL" : gson.getClass().getName()));

            // instanceof is checked against the Gson class visible to this class, so a Gson loaded
            // by another classloader fails it even when the class names match.
            if (gson instanceof Gson) {
                FileReader reader = new FileReader(boots);
                JsonObject o3 = ((Gson) gson).fromJson(reader, JsonObject.class);
                reader.close();
                log("[gecko Gson] obj=" + (o3 == null ? "NULL" : "ok")
                        + " has(id)=" + (o3 != null && o3.has("id"))
                        + " has(name)=" + (o3 != null && o3.has("name")));
            } else {
                log("[gecko Gson] это НЕ com.google.gson.Gson нашего classloader'а -> конфликт версий Gson!");
            }
        } catch (Throwable t) {
            log("[gecko Gson] УПАЛ: " + t);
            t.printStackTrace();
        }
    }

    private static void log(String s) {
        System.out.println("[BackportDebug] " + s);
    }
}

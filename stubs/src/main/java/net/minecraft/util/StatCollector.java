// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.util;

/** No language files here: a key translates to itself. */
public class StatCollector {
    public static String func_74838_a(String key) {
        return key;
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Number> values = new HashMap<String, Number>();

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void func_74776_a(String key, float value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        Number n = values.get(key);
        return n == null ? 0 : n.intValue();
    }

    public float func_74760_g(String key) {
        Number n = values.get(key);
        return n == null ? 0.0F : n.floatValue();
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/** Synced entity values by id (0 to 31) and type; a second add, or a use of an id never added, throws. */
public class DataWatcher {
    private static final Class<?>[] TYPES = {Byte.class, Short.class, Integer.class, Float.class,
            String.class, ItemStack.class};

    private final Map<Integer, Object> watched = new HashMap<Integer, Object>();
    private final List<Integer> changed = new ArrayList<Integer>();

    public void func_75682_a(int id, Object value) {
        if (id > 31) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
        }
        if (watched.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        if (value == null || !java.util.Arrays.asList(TYPES).contains(value.getClass())) {
            throw new IllegalArgumentException("Unknown data type: " + value);
        }
        watched.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        Object old = get(id);
        if (old.getClass() != value.getClass()) {
            throw new ClassCastException(value.getClass() + " for " + old.getClass() + " at id " + id);
        }
        if (!value.equals(old)) {
            watched.put(id, value);
            changed.add(id);
        }
    }

    private Object get(int id) {
        Object value = watched.get(id);
        if (value == null) {
            throw new IllegalStateException("Data value id " + id + " was never added");
        }
        return value;
    }

    public byte func_75683_a(int id) {
        return (Byte) get(id);
    }

    public short func_75693_b(int id) {
        return (Short) get(id);
    }

    public int func_75679_c(int id) {
        return (Integer) get(id);
    }

    public float func_111145_d(int id) {
        return (Float) get(id);
    }

    public String func_75681_e(int id) {
        return (String) get(id);
    }

    public ItemStack func_82710_f(int id) {
        return (ItemStack) get(id);
    }

    /** The entries (id and value) changed since the last call, or null when none has. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List func_75685_c() {
        if (changed.isEmpty()) {
            return null;
        }
        List out = new ArrayList();
        for (Integer id : changed) {
            out.add(new AbstractMap.SimpleEntry<Integer, Object>(id, watched.get(id)));
        }
        changed.clear();
        return out;
    }

    /** What the client does with a metadata packet: takes each entry's value under its id. */
    public void func_75687_a(List<Map.Entry<Integer, Object>> entries) {
        for (Map.Entry<Integer, Object> entry : entries) {
            watched.put(entry.getKey(), entry.getValue());
        }
    }
}

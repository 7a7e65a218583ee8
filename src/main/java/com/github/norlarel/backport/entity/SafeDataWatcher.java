package com.github.norlarel.backport.entity;

import java.io.DataOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.DataWatcher;
import net.minecraft.item.ItemStack;

/**
 * DataWatcher that silently ignores access to unregistered entity data.
 * Keeps its own copy of every value and returns default values instead
 * of failing when the parent throws.
 */
public class SafeDataWatcher extends DataWatcher {

    /**
     * Holds every value written through this class, keyed by id. The getters read it when the
     * parent fails, so a value stays readable even when the parent rejected the id.
     */
    private final HashMap<Integer, Object> ownMap = new HashMap<Integer, Object>();

    @Override
    public void func_75682_a(int id, Object value) {
        // Stored before the parent call, so the value is kept even if the parent throws.
        ownMap.put(id, value);
        try {
            super.func_75682_a(id, value);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void func_75692_b(int id, Object value) {
        // Same order as in func_75682_a: the local copy is updated even when the parent throws.
        ownMap.put(id, value);
        try {
            super.func_75692_b(id, value);
        } catch (Exception ignored) {
        }
    }

    @Override
    public byte func_75683_a(int id) {
        // The parent is read first, so values synced into it are seen. When it fails, only a kept
        // value of exactly this boxed type is used, else 0.
        Object val = ownMap.get(id);
        try { return super.func_75683_a(id); }
        catch (Exception e) { return val instanceof Byte ? (Byte) val : 0; }
    }

    @Override
    public short func_75693_b(int id) {
        Object val = ownMap.get(id);
        try { return super.func_75693_b(id); }
        catch (Exception e) { return val instanceof Short ? (Short) val : 0; }
    }

    @Override
    public int func_75679_c(int id) {
        Object val = ownMap.get(id);
        try { return super.func_75679_c(id); }
        catch (Exception e) { return val instanceof Integer ? (Integer) val : 0; }
    }

    @Override
    public float func_111145_d(int id) {
        Object val = ownMap.get(id);
        try { return super.func_111145_d(id); }
        catch (Exception e) { return val instanceof Float ? (Float) val : 0.0f; }
    }

    @Override
    public String func_75681_e(int id) {
        Object val = ownMap.get(id);
        // A parent failure with no string kept gives an empty string, not null.
        try { return super.func_75681_e(id); }
        catch (Exception e) { return val instanceof String ? (String) val : ""; }
    }

    @Override
    public ItemStack func_82710_f(int id) {
        Object val = ownMap.get(id);
        // A parent failure with no stack kept gives null, so callers must handle a missing stack.
        try { return super.func_82710_f(id); }
        catch (Exception e) { return val instanceof ItemStack ? (ItemStack) val : null; }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List func_75685_c() {
        List result = null;
        try { result = super.func_75685_c(); } catch (Exception ignored) {}
        // Never returns null. Callers get an empty list when the parent fails or returns nothing.
        return result != null ? result : new ArrayList(0);
    }

    /**
     * Writes no entries, only the 0x7F end marker.
     */
    public void func_75689_a(DataOutput dos) {
        try {
            dos.writeByte(0x7F);
        } catch (Exception e) {
        }
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

/** 36 main slots, then 4 armour slots. */
public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;

    public ItemStack func_70448_g() {
        return field_70462_a[field_70461_c];
    }

    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < field_70462_a.length) {
            field_70462_a[slot] = stack;
        } else {
            field_70460_b[slot - field_70462_a.length] = stack;
        }
    }

    public boolean func_70450_e(int itemID) {
        for (ItemStack stack : field_70462_a) {
            if (stack != null && stack.field_77993_c == itemID) {
                return true;
            }
        }
        return false;
    }

    /** Merges the stack into like stacks, then fills a free slot; true when all of it went in. */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack s : field_70462_a) {
            if (stack.field_77994_a > 0 && s != null && s.field_77993_c == stack.field_77993_c
                    && s.func_77960_j() == stack.func_77960_j()) {
                int moved = Math.min(stack.field_77994_a, s.func_77973_b().func_77639_j() - s.field_77994_a);
                if (moved > 0) {
                    s.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                // This stub puts the whole remainder into the first free slot, even past the
                // item's stack limit; Minecraft fills free slots only up to that limit and spreads
                // out the rest.
                field_70462_a[i] = new ItemStack(stack.field_77993_c, stack.field_77994_a, stack.func_77960_j());
                stack.field_77994_a = 0;
            }
        }
        return stack.field_77994_a == 0;
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
    public int field_77994_a;
    public int field_77993_c;
    private int itemDamage;

    public ItemStack(int id, int size, int damage) {
        this.field_77993_c = id;
        this.field_77994_a = size;
        this.itemDamage = damage;
    }

    public ItemStack(Item item, int size, int damage) {
        this(item.field_77779_bT, size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public Item func_77973_b() {
        return Item.field_77698_e[field_77993_c];
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public void func_77964_b(int damage) {
        this.itemDamage = damage;
    }

    public int func_77958_k() {
        return func_77973_b().func_77612_l();
    }

    /** Wears the item; past its durability the stack loses one and its damage starts over. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (func_77958_k() <= 0) {
            return;
        }
        itemDamage += amount;
        if (itemDamage > func_77958_k()) {
            --field_77994_a;
            itemDamage = 0;
        }
    }
}

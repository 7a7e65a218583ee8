/*
 * Potion-tipped arrow item that packs a potion id into the low byte of its damage value and an
 * amplifier into the next byte. The color, name and tooltip methods each decode those bytes and
 * guard the id against the vanilla potion array before use. The creative list offers each potion
 * in POTION_IDS at amplifiers 0 and 1. formatDuration is public and also formats the lingering
 * potion's tooltip times.
 */
package com.github.norlarel.backport.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;

/**
 * Tipped arrow item — a potion-tipped projectile.
 * Each variant uses metadata to store the potion effect ID.
 * Renders with 2 passes: arrow shaft + colored tinted overlay.
 */
public class ItemTippedArrow extends Item {

    /** Potion types offered in the creative tab. */
    public static final int[] POTION_IDS = {
        Potion.field_76421_d.field_76415_H,
        Potion.field_76424_c.field_76415_H,
        Potion.field_76420_g.field_76415_H,
        Potion.field_76432_h.field_76415_H,
        Potion.field_76433_i.field_76415_H,
        Potion.field_76430_j.field_76415_H,
        Potion.field_76431_k.field_76415_H,
        Potion.field_76428_l.field_76415_H,
        Potion.field_76429_m.field_76415_H,
        Potion.field_76426_n.field_76415_H,
        Potion.field_76427_o.field_76415_H,
        Potion.field_76441_p.field_76415_H,
        Potion.field_76440_q.field_76415_H,
        Potion.field_76439_r.field_76415_H,
        Potion.field_76438_s.field_76415_H,
        Potion.field_76437_t.field_76415_H,
        Potion.field_76436_u.field_76415_H,
        Potion.field_82731_v.field_76415_H
    };

    @SideOnly(Side.CLIENT)
    private Icon tipIcon;

    /**
     * Subtypes are on because the damage value carries the potion id and amplifier.
     */
    public ItemTippedArrow(int id) {
        super(id);
        func_77627_a(true); // hasSubtypes
        func_77656_e(0);    // setMaxDamage(0)
        func_77637_a(CreativeTabs.field_78037_j); // combat tab
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister reg) {
        field_77791_bV = reg.func_94245_a("backport:tipped_arrow_base");
        tipIcon = reg.func_94245_a("backport:tipped_arrow_head");
    }

    /**
     * Pass 0 draws the shaft and pass 1 the head, which func_82790_a tints with the potion color.
     */
    @SideOnly(Side.CLIENT)
    public Icon func_77618_c(int damage, int pass) {
        return pass == 0 ? field_77791_bV : tipIcon;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_77623_v() {
        return true;
    }

    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack stack, int pass) {
        return pass == 0 ? 0xFFFFFF : getColor(stack.func_77960_j());
    }

    /**
     * Only the low byte is read, so 0x105 and 0x005 both give potion 5's color. Id 0, an id past
     * the array, or an empty slot all fall back to 0xFFFFFF.
     */
    public static int getColor(int damage) {
        int potionId = damage & 0xFF;
        if (potionId > 0 && potionId < Potion.field_76425_a.length && Potion.field_76425_a[potionId] != null) {
            return Potion.field_76425_a[potionId].func_76401_j();
        }
        return 0xFFFFFF;
    }

    @SideOnly(Side.CLIENT)
    public String func_77628_j(ItemStack stack) {
        // The name uses the raw key minus its "potion." prefix, so it is not translated; an
        // unusable id gives plain "Arrow".
        int potionId = stack.func_77960_j() & 0xFF;
        if (potionId > 0 && potionId < Potion.field_76425_a.length && Potion.field_76425_a[potionId] != null) {
            String name = Potion.field_76425_a[potionId].func_76393_a();
            if (name.startsWith("potion.")) name = name.substring(7);
            return "Arrow of " + capitalize(name);
        }
        return "Arrow";
    }

    @SuppressWarnings("unchecked")
    @SideOnly(Side.CLIENT)
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        // Show each potion type at amplifier 0 and amplifier 1 (bit 8)
        for (int potionId : POTION_IDS) {
            // No bounds check is done here, since every id comes from a registered Potion field;
            // ORing 0x100 matches makeDamage(potionId, 1).
            if (Potion.field_76425_a[potionId] != null) {
                list.add(new ItemStack(id, 1, potionId));
                list.add(new ItemStack(id, 1, potionId | 0x100));
            }
        }
    }

    /** Create a damage value with potion ID and optional amplifier. */
    public static int makeDamage(int potionId, int amplifier) {
        // Each part is cut to 8 bits: makeDamage(5, 1) is 5 | 256 = 261, while an amplifier of 300
        // keeps only 300 & 0xFF = 44.
        return (potionId & 0xFF) | ((amplifier & 0xFF) << 8);
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        int dmg = stack.func_77960_j();
        int potionId = dmg & 0xFF;
        int amplifier = (dmg >> 8) & 0xFF;
        if (potionId > 0 && potionId < Potion.field_76425_a.length && Potion.field_76425_a[potionId] != null) {
            Potion potion = Potion.field_76425_a[potionId];
            String name = StatCollector.func_74838_a(potion.func_76393_a()).trim();
            if (amplifier > 0) {
                name = name + " " + StatCollector.func_74838_a("enchantment.level." + (amplifier + 1)).trim();
            }
            // Duration grows with the amplifier: amplifier 0 gives 200 ticks shown as "0:10", and
            // amplifier 1 gives 400 ticks shown as "0:20". An unusable id adds no tooltip line.
            int duration = 200 * (amplifier + 1); // base 200 ticks
            name = name + " (" + formatDuration(duration) + ")";
            list.add((potion.func_76398_f() ? "§c" : "§7") + name);
        }
    }

    public static String formatDuration(int ticks) {
        // Integer division drops leftover ticks: 1250 ticks is 62 seconds, shown as "1:02".
        int seconds = ticks / 20;
        return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
    }

    private static String capitalize(String s) {
        // Only the first character is upper-cased; null or empty input is returned unchanged.
        if (s == null || s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}

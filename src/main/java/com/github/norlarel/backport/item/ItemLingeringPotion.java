/*
 * Lingering potion item whose damage value is a vanilla potion damage value, so every effect
 * lookup goes through getEffects and the vanilla potion item. The creative list is built from
 * vanilla splash potions by clearing their 0x2000 bit. Using the item spends one from the stack
 * and, on the server only, spawns an EntityLingeringPotion carrying the same damage value. The
 * display name, tooltip and overlay tint all read the same effect list, and the first effect alone
 * picks the name and the tint.
 */
package com.github.norlarel.backport.item;

import com.github.norlarel.backport.entity.EntityLingeringPotion;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

/**
 * Lingering Potion — a thrown potion that spawns an EntityLingeringPotion.
 * Reuses vanilla potion effect data from the item metadata.
 */
public class ItemLingeringPotion extends Item {

    @SideOnly(Side.CLIENT)
    private Icon overlayIcon;

    /**
     * Subtypes are on because the damage value is what tells one lingering potion from another.
     */
    public ItemLingeringPotion(int id) {
        super(id);
        func_77627_a(true); // hasSubtypes
        func_77656_e(0);
        func_77637_a(CreativeTabs.field_78038_k);
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister reg) {
        field_77791_bV = reg.func_94245_a("backport:lingering_potion");
        overlayIcon = reg.func_94245_a("backport:potion_overlay");
    }

    /**
     * Pass 0 draws the bottle icon and any other pass draws the overlay, which func_82790_a tints
     * with the potion color while pass 0 keeps a fixed 0xFFFFFF.
     */
    @SideOnly(Side.CLIENT)
    public Icon func_77618_c(int damage, int pass) {
        return pass == 0 ? field_77791_bV : overlayIcon;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_77623_v() {
        return true;
    }

    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack stack, int pass) {
        if (pass == 0) return 0xFFFFFF;
        return getPotionColor(stack.func_77960_j());
    }

    @SuppressWarnings("unchecked")
    @SideOnly(Side.CLIENT)
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        // Use vanilla potion list to discover all brew metadata
        List<ItemStack> allPotions = new ArrayList<ItemStack>();
        Item.field_77726_bs.func_77633_a(Item.field_77726_bs.field_77779_bT, CreativeTabs.field_78038_k, allPotions);
        // A damage value goes into seen before its effects are checked, so a repeated value is
        // skipped even when it was dropped for having no effects.
        Set<Integer> seen = new HashSet<Integer>();
        for (ItemStack s : allPotions) {
            int dmg = s.func_77960_j();
            if ((dmg & 0x2000) != 0 && (dmg & 0x20) == 0) { // splash flag set, 0x20 bit not set
                int lingeringDmg = dmg & ~0x2000; // remove splash flag
                if (!seen.add(lingeringDmg)) continue;
                List effects = getEffects(lingeringDmg);
                if (effects != null && !effects.isEmpty()) {
                    list.add(new ItemStack(id, 1, lingeringDmg));
                }
            }
        }
    }

    /**
     * The pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and 0.5.
     * The sound plays on both sides, but the entity is only spawned where field_72995_K is false.
     * In creative mode the stack is not shrunk; otherwise the returned stack may hold zero items.
     */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!player.field_71075_bZ.field_75098_d) {
            stack.field_77994_a--;
        }
        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

        if (!world.field_72995_K) {
            EntityLingeringPotion entity = new EntityLingeringPotion(world, player, stack.func_77960_j());
            world.func_72838_d(entity);
        }

        return stack;
    }

    @SideOnly(Side.CLIENT)
    public String func_77628_j(ItemStack stack) {
        // Only the first effect names the potion, and the name is the raw key, not translated:
        // "potion.poison" loses its 7-character prefix and becomes "Poison". An unknown potion id
        // gives "Lingering Potion", and no effects at all gives "Lingering Water Bottle".
        List<PotionEffect> effects = getEffects(stack.func_77960_j());
        if (effects != null && !effects.isEmpty()) {
            PotionEffect primary = effects.get(0);
            Potion potion = Potion.field_76425_a[primary.func_76456_a()];
            if (potion == null) return "Lingering Potion";
            String name = potion.func_76393_a();
            if (name.startsWith("potion.")) name = name.substring(7);
            return "Lingering Potion of " + capitalize(name);
        }
        return "Lingering Water Bottle";
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        List<PotionEffect> effects = getEffects(stack.func_77960_j());
        if (effects != null && !effects.isEmpty()) {
            for (PotionEffect effect : effects) {
                Potion potion = Potion.field_76425_a[effect.func_76456_a()];
                if (potion == null) continue;
                String name = StatCollector.func_74838_a(potion.func_76393_a()).trim();
                // An amplifier of 1 looks up "enchantment.level.2", so the shown level is always
                // one above the stored amplifier.
                if (effect.func_76458_c() > 0) {
                    name = name + " " + StatCollector.func_74838_a("enchantment.level." + (effect.func_76458_c() + 1)).trim();
                }
                // Durations of 20 ticks or less get no time shown; longer ones use the tipped
                // arrow's minutes:seconds format.
                if (effect.func_76459_b() > 20) {
                    name = name + " (" + ItemTippedArrow.formatDuration(effect.func_76459_b()) + ")";
                }
                list.add((potion.func_76398_f() ? "§c" : "§7") + name);
            }
        } else {
            list.add("§7" + StatCollector.func_74838_a("potion.empty").trim());
        }
    }

    // Shared potion effect lookup
    public static List<PotionEffect> getEffects(int damage) {
        // The vanilla lookup may return null, so every caller checks for null as well as for an
        // empty list.
        return Item.field_77726_bs.func_77834_f(damage);
    }

    public static int getPotionColor(int damage) {
        List<PotionEffect> effects = getEffects(damage);
        if (effects != null && !effects.isEmpty()) {
            PotionEffect primary = effects.get(0);
            Potion p = Potion.field_76425_a[primary.func_76456_a()];
            // With no effects, or a first effect whose potion id is not registered, the fixed
            // fallback 0x385DC6 is used.
            return p != null ? p.func_76401_j() : 0x385DC6;
        }
        return 0x385DC6;
    }

    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}

package com.github.norlarel.backport.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.EnumArmorMaterial;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.EnumHelper;

/**
 * Elytra as an equippable chest armor item (armorType=1, max stack size 1).
 * Armor texture = elytra_blank (no wings).
 */
public class ItemElytra extends ItemArmor {

    public static final EnumArmorMaterial MATERIAL;
    static {
        // Durability factor 27 and all-zero reduction amounts, so wearing it adds no armor points.
        // Enchantability is 0.
        MATERIAL = EnumHelper.addArmorMaterial("ELYTRA", 27, new int[]{0, 0, 0, 0}, 0);
    }

    public ItemElytra(int id) {
        super(id, MATERIAL, 0, 1); // renderIndex=0, armorType=1 (chest)
        func_77637_a(CreativeTabs.field_78037_j); // combat tab
        func_77625_d(1); // setMaxStackSize(1)
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister reg) {
        field_77791_bV = reg.func_94245_a("backport:elytra");
    }

    /**
     * Returns the same path for every stack, entity, slot and type, so the worn model never shows
     * wings.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // blank texture (no wings)
        return "backport:textures/models/armor/elytra_blank.png";
    }
}

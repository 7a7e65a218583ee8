// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

public class ItemArmor extends Item {
    public ItemArmor(int id, EnumArmorMaterial material, int renderIndex, int armorType) {
        super(id);
        func_77656_e(material.func_78046_a(armorType));
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78037_j);
    }
}

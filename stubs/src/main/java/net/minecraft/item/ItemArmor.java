// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

public class ItemArmor extends Item {
    public final int field_77881_a;
    public final int field_77879_b;
    public final EnumArmorMaterial material;

    public ItemArmor(int id, EnumArmorMaterial material, int renderIndex, int armorType) {
        super(id);
        this.material = material;
        this.field_77881_a = armorType;
        this.field_77879_b = material.func_78044_b(armorType);
        func_77656_e(material.func_78046_a(armorType));
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78037_j);
    }
}

// Stand-in for the other mod's (a Geckolib add-on) sword item class, which GeckolibItemLoader reaches by name.

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumToolMaterial;

public class reNTAlCRAfTrf8 extends reNtaLCraFTX34 {
    public final EnumToolMaterial material;

    public reNTAlCRAfTrf8(int id, EnumToolMaterial material, String model, String icon, CreativeTabs tab) {
        super(id, model, icon);
        this.material = material;
        func_77625_d(1);
        func_77656_e(material.func_77997_a());
        func_77637_a(tab);
    }
}

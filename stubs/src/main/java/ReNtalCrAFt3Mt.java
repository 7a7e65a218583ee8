// Stand-in for the other mod's (a Geckolib add-on) armour item class, which GeckolibItemLoader reaches by name.

import net.minecraft.creativetab.CreativeTabs;

public class ReNtalCrAFt3Mt extends reNtaLCraFTX34 {
    public ReNtalCrAFt3Mt(int id, int armorType, String model, String icon, CreativeTabs tab) {
        super(id, model, icon);
        func_77625_d(1);
        func_77637_a(tab);
    }
}

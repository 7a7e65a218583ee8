// Stand-in for the other mod's (a Geckolib add-on) shield item class, which GeckolibItemLoader reaches by name.

import net.minecraft.creativetab.CreativeTabs;

public class reNtaLcraFtpKa extends reNtaLCraFTX34 {
    public reNtaLcraFtpKa(int id, String model, String icon, int durability, CreativeTabs tab) {
        super(id, model, icon);
        func_77625_d(1);
        func_77656_e(durability);
        func_77637_a(tab);
    }
}

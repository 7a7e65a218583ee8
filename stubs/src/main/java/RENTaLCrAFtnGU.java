// Stand-in for the other mod's (a Geckolib add-on) block class, which GeckolibItemLoader reaches by name.

import net.minecraft.block.Block;

public class RENTaLCrAFtnGU extends Block {
    public RENTaLCrAFtnGU(int id, String model, String icon) {
        super(id);
    }
}

// Stand-in for the other mod's (a Geckolib add-on) plain item class, which GeckolibItemLoader reaches by name.

import net.minecraft.item.Item;

public class reNtaLCraFTX34 extends Item {
    public final String model;
    public final String icon;

    public reNtaLCraFTX34(int id, String model, String icon) {
        super(id);
        this.model = model;
        this.icon = icon;
    }
}

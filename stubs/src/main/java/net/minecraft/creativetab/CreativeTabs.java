// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78030_b = new CreativeTabs(); // buildingBlocks
    public static final CreativeTabs field_78037_j = new CreativeTabs(); // combat
    public static final CreativeTabs field_78038_k = new CreativeTabs(); // brewing
    public static final CreativeTabs field_78026_f = new CreativeTabs(); // misc
}

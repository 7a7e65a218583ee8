// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.block;

import net.minecraft.creativetab.CreativeTabs;

public class Block {
    public static final Block[] field_71973_m = new Block[4096];

    public final int field_71990_ca;
    public float field_71989_cb;
    private CreativeTabs displayOnCreativeTab;

    /** Takes slot id of the block table. */
    public Block(int id) {
        this.field_71990_ca = id;
        field_71973_m[id] = this;
    }

    public Block func_71864_b(String name) {
        return this;
    }

    public Block func_71849_a(CreativeTabs tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public CreativeTabs func_71882_w() {
        return displayOnCreativeTab;
    }

    public Block func_71848_c(float hardness) {
        this.field_71989_cb = hardness;
        return this;
    }

    public Block func_71894_b(float resistance) {
        return this;
    }
}

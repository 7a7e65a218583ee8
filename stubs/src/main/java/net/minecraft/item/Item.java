// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item {
    public static final Item[] field_77698_e = new Item[32000];
    protected static Random field_77697_d = new Random();

    public static final Item field_77707_k = new Item(5).func_77656_e(384).func_77655_b("bow");
    public static final Item field_77704_l = new Item(6).func_77655_b("arrow");
    public static final Item field_77677_M = new Item(33).func_77655_b("sulphur");
    public static final ItemPotion field_77726_bs = (ItemPotion) new ItemPotion(117).func_77655_b("potion");
    public static final Item field_77729_bt = new Item(118).func_77655_b("glassBottle");
    public static final Item field_92104_bU = new Item(145).func_77655_b("fireworks");

    public final int field_77779_bT;
    protected Icon field_77791_bV;
    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    private CreativeTabs tabToDisplayOn;
    private String unlocalizedName;

    /** Takes slot 256 + id of the item table. */
    public Item(int id) {
        this.field_77779_bT = 256 + id;
        // In this stub an id clash silently replaces the earlier item; Minecraft also overwrites
        // it, but first prints a conflict warning.
        field_77698_e[256 + id] = this;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public Item func_77656_e(int damage) {
        this.maxDamage = damage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tabToDisplayOn;
    }

    public void func_94581_a(IconRegister reg) {
        field_77791_bV = reg.func_94245_a(unlocalizedName);
    }

    public Icon func_77618_c(int damage, int pass) {
        return field_77791_bV;
    }

    public boolean func_77623_v() {
        return false;
    }

    public int func_82790_a(ItemStack stack, int pass) {
        return 0xFFFFFF;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        list.add(new ItemStack(id, 1, 0));
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public String func_77628_j(ItemStack stack) {
        // This stub returns the raw unlocalized key; Minecraft translates it for display.
        return func_77658_a();
    }

    /** Forge's armour texture for a worn stack; none by default. */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return null;
    }

    @SuppressWarnings("rawtypes")
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements Player {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private ItemStack itemInUse;

    public EntityPlayer(World world, String username) {
        super(world);
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    /**
     * The duration is ignored in this stub; Minecraft counts the use down from it and finishes the
     * item when it reaches zero.
     */
    public void func_71008_a(ItemStack stack, int duration) {
        this.itemInUse = stack;
    }

    public ItemStack func_71011_bu() {
        return itemInUse;
    }

    public void func_71001_a(Entity entity, int count) {
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? func_70694_bm() : field_71071_by.field_70460_b[slot - 1];
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        } else {
            field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    @Override
    public ItemStack[] func_70035_c() {
        return field_71071_by.field_70460_b;
    }
}

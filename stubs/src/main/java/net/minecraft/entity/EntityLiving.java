// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    /**
     * Nothing in this stub ever runs these task and target-task lists; in Minecraft the living
     * update ticks both of them every tick.
     */
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    protected int field_70728_aV;
    private final ItemStack[] equipment = new ItemStack[5];
    private EntityLivingBase attackTarget;

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b);
    }

    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(EntityLivingBase target) {
        this.attackTarget = target;
    }

    public boolean func_70650_aV() {
        return false;
    }

    protected boolean func_70692_ba() {
        return true;
    }

    public boolean func_70652_k(Entity target) {
        return false;
    }

    @Override
    public ItemStack func_70694_bm() {
        return equipment[0];
    }

    @Override
    public ItemStack func_71124_b(int slot) {
        return equipment[slot];
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }

    @Override
    public ItemStack[] func_70035_c() {
        return equipment;
    }
}

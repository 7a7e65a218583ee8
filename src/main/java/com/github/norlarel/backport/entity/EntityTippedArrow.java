/*
 * Arrow that carries one potion id and amplifier in watcher slots 17 and 18, and re-reads its
 * cached copies from them every tick on both sides. The client tints a particle trail by the id.
 * Picking the arrow up returns a tipped arrow item whose damage value is built from the same pair.
 * The pair enters through the shooter constructor, spawn data or NBT, and each path writes the
 * slots so the per-tick read keeps it.
 */
package com.github.norlarel.backport.entity;

import com.github.norlarel.backport.ModItems;
import com.github.norlarel.backport.item.ItemTippedArrow;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

/**
 * Стрела с эффектом зелья: id эффекта и усилитель синхронизируются через
 * DataWatcher (индексы 17 и 18), в полёте оставляет частицы цвета зелья.
 */
public class EntityTippedArrow extends EntityArrow implements IEntityAdditionalSpawnData {

    private static final int DW_POTION_ID = 17;
    private static final int DW_AMPLIFIER = 18;

    /**
     * These copies are overwritten from the slots every tick, so setting only the fields would be
     * undone.
     */
    private int cachedPotionId;
    private int cachedAmplifier;
    /**
     * True when the position did not change during the last tick, which stands in for having
     * landed.
     */
    private boolean stuck;

    public EntityTippedArrow(World world) {
        super(world);
    }

    public EntityTippedArrow(World world, EntityLivingBase shooter, float charge, int potionId, int amplifier) {
        super(world, shooter, charge);
        this.cachedPotionId = potionId;
        this.cachedAmplifier = amplifier;
        this.field_70180_af.func_75692_b(DW_POTION_ID, (short) potionId);
        // The amplifier is cast to a byte, so it must be in -128..127; 200, for example, arrives
        // as -56.
        this.field_70180_af.func_75692_b(DW_AMPLIFIER, (byte) amplifier);
    }

    /**
     * Slots 17 and 18 stay 0 here, so such an arrow reads potion id 0 and shows white.
     */
    public EntityTippedArrow(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af = new SafeDataWatcher();
        super.func_70088_a();
        this.field_70180_af.func_75682_a(DW_POTION_ID, (short) 0);
        // Both arrow slots default to 0 and are registered after the superclass's own.
        this.field_70180_af.func_75682_a(DW_AMPLIFIER, (byte) 0);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Compares against the previous-tick coordinates after super has moved the arrow; any
        // movement clears the flag.
        this.stuck = this.field_70165_t == this.field_70169_q
                && this.field_70163_u == this.field_70167_r
                && this.field_70161_v == this.field_70166_s;

        this.cachedPotionId = this.field_70180_af.func_75693_b(DW_POTION_ID);
        this.cachedAmplifier = this.field_70180_af.func_75683_a(DW_AMPLIFIER);

        // Client only, every second tick: one particle just above the arrow.
        if (this.field_70170_p.field_72995_K && this.field_70173_aa % 2 == 0) {
            int color = this.getArrowColor();
            float r = ((color >> 16) & 0xFF) / 255.0F;
            float g = ((color >> 8) & 0xFF) / 255.0F;
            float b = (color & 0xFF) / 255.0F;
            this.field_70170_p.func_72869_a("mobSpell", this.field_70165_t,
                    this.field_70163_u + 0.1, this.field_70161_v, r, g, b);
        }
    }

    @Override
    public void func_70100_b_(EntityPlayer player) {
        // Server only, once the shake has ended, and only for an arrow that has stopped moving.
        if (!this.field_70170_p.field_72995_K && this.field_70249_b <= 0 && this.stuck) {
            // Mode 1 lets any player pick up; mode 2 only creative players, who get no item; any
            // other value never allows it.
            boolean canPickup = this.field_70251_a == 1
                    || this.field_70251_a == 2 && player.field_71075_bZ.field_75098_d;

            // Only mode 1 adds an item; if the inventory cannot take it, the arrow stays in the
            // world.
            if (this.field_70251_a == 1) {
                ItemStack arrowItem = new ItemStack(ModItems.tippedArrow, 1,
                        ItemTippedArrow.makeDamage(this.cachedPotionId, this.cachedAmplifier));
                if (!player.field_71071_by.func_70441_a(arrowItem)) {
                    canPickup = false;
                }
            }

            if (canPickup) {
                // Pitch is random between 0.6 and 3.4, centred on 2.0.
                this.func_85030_a("random.pop", 0.2F,
                        ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                player.func_71001_a(this, 1);
                this.func_70106_y();
            }
        }
    }

    public int getPotionId() { return this.cachedPotionId; }
    public int getAmplifier() { return this.cachedAmplifier; }

    public int getArrowColor() {
        int pid = this.getPotionId();
        // Id 0, ids out of range and empty registry entries all fall back to white 0xFFFFFF.
        if (pid > 0 && pid < Potion.field_76425_a.length && Potion.field_76425_a[pid] != null) {
            return Potion.field_76425_a[pid].func_76401_j();
        }
        return 0xFFFFFF;
    }

    @Override
    public void writeSpawnData(ByteArrayDataOutput data) {
        // A short and then a byte, in the order readSpawnData reads them.
        data.writeShort(this.cachedPotionId);
        data.writeByte(this.cachedAmplifier);
    }

    @Override
    public void readSpawnData(ByteArrayDataInput data) {
        this.cachedPotionId = data.readShort();
        this.cachedAmplifier = data.readByte();
        // Writing the slots keeps the received values through the next tick's re-read.
        this.field_70180_af.func_75692_b(DW_POTION_ID, (short) this.cachedPotionId);
        this.field_70180_af.func_75692_b(DW_AMPLIFIER, (byte) this.cachedAmplifier);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // Saved as full ints, but narrowed to short and byte when loaded into the slots.
        tag.func_74768_a("PotionId", this.cachedPotionId);
        tag.func_74768_a("Amplifier", this.cachedAmplifier);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.cachedPotionId = tag.func_74762_e("PotionId");
        this.cachedAmplifier = tag.func_74762_e("Amplifier");
        this.field_70180_af.func_75692_b(DW_POTION_ID, (short) this.cachedPotionId);
        this.field_70180_af.func_75692_b(DW_AMPLIFIER, (byte) this.cachedAmplifier);
    }
}

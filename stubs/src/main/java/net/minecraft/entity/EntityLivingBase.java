// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<Attribute, AttributeInstance>();
    private final Map<Integer, PotionEffect> activePotions = new HashMap<Integer, PotionEffect>();
    private float health;
    public float field_70733_aJ;

    /** Health starts at the max-health attribute. */
    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        this.health = (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    @Override
    protected void func_70088_a() {
    }

    protected void func_110147_ax() {
        func_110148_a(SharedMonsterAttributes.field_111267_a);
        func_110148_a(SharedMonsterAttributes.field_111266_c);
        func_110148_a(SharedMonsterAttributes.field_111263_d);
    }

    public AttributeInstance func_110148_a(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            instance = new AttributeInstance(attribute);
            attributes.put(attribute, instance);
        }
        return instance;
    }

    public float func_110143_aJ() {
        return health;
    }

    /**
     * This stub heals even at or below zero health; Minecraft heals only an entity whose health is
     * still above zero, and clamps to the maximum the same way.
     */
    public void func_70691_i(float amount) {
        health = Math.min(health + amount, (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
    }

    /** Posts LivingHurtEvent and, unless it is canceled, takes the amount off health. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        health -= event.ammount;
        return true;
    }

    public void func_70690_d(PotionEffect effect) {
        activePotions.put(effect.func_76456_a(), effect);
    }

    public PotionEffect func_70660_b(net.minecraft.potion.Potion potion) {
        return activePotions.get(potion.field_76415_H);
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    @Override
    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
    }

    public void func_70636_d() {
    }

    public abstract ItemStack func_70694_bm();

    public abstract ItemStack func_71124_b(int slot);

    public abstract void func_70062_b(int slot, ItemStack stack);

    public abstract ItemStack[] func_70035_c();

    public ItemStack func_82169_q(int armorSlot) {
        return func_71124_b(armorSlot + 1);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        health = tag.func_74760_g("HealF");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("HealF", health);
    }
}

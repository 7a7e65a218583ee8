/*
 * Throwable potion that carries a potion damage value and shows a coloured trail while flying.
 * When it hits, the server gives nearby living entities a weakened, distance-scaled dose and
 * spawns an EntityAreaEffectCloud at the impact point with the same value. The value reaches the
 * client through spawn data and watcher slot 5, and the client copies slot 5 into potionDamage
 * every tick. It is stored in NBT next to the superclass's projectile data.
 */
package com.github.norlarel.backport.entity;

import com.github.norlarel.backport.item.ItemLingeringPotion;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Лингеринг-потион: бросаемый предмет, при попадании спавнит
 * {@link EntityAreaEffectCloud} со всеми эффектами потиона.
 *
 * <p>Разница со splash: при попадании эффекты применяются лишь ослабленно,
 * а основное действие остаётся на земле как облако и повторяется многократно.
 */
public class EntityLingeringPotion extends EntityThrowable implements IEntityAdditionalSpawnData {

    /**
     * ItemLingeringPotion turns this value into effects and colour.
     */
    private int potionDamage;

    public EntityLingeringPotion(World world) {
        super(world);
    }

    public EntityLingeringPotion(World world, EntityLivingBase thrower, int potionDamage) {
        super(world, thrower);
        this.potionDamage = potionDamage;
        // Slot 5 holds it as a short, so the value must fit that range to reach the client intact.
        this.field_70180_af.func_75692_b(5, (short) potionDamage);
    }

    public EntityLingeringPotion(World world, double x, double y, double z, int potionDamage) {
        super(world, x, y, z);
        this.potionDamage = potionDamage;
        this.field_70180_af.func_75692_b(5, (short) potionDamage);
    }

    @Override
    protected void func_70088_a() {
        // SafeDataWatcher ставится до того, как super зарегистрирует свои поля
        this.field_70180_af = new SafeDataWatcher();
        super.func_70088_a();
        // Slot 5 stays 0 until a constructor or read method sets it.
        this.field_70180_af.func_75682_a(5, (short) 0); // potionDamage
    }

    @Override
    protected float func_70182_d() {
        // Throw speed used when the superclass aims the potion from a thrower; 0.5 gives a slow
        // lob.
        return 0.5F;
    }

    @Override
    protected float func_70183_g() {
        // Pitch offset added to the thrower's aim; -20 raises the launch so it arcs upward.
        return -20.0F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (this.field_70170_p.field_72995_K) {
            // Copied from slot 5 every tick, so the trail follows the server's value.
            this.potionDamage = this.field_70180_af.func_75693_b(5);
        }

        // Trail particles based on potion color
        if (this.field_70170_p.field_72995_K && this.field_70173_aa % 2 == 0) {
            int color = ItemLingeringPotion.getPotionColor(this.potionDamage);
            float r = ((color >> 16) & 0xFF) / 255.0F;
            float g = ((color >> 8) & 0xFF) / 255.0F;
            float b = (color & 0xFF) / 255.0F;

            this.field_70170_p.func_72869_a("mobSpell",
                    this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * 0.2,
                    this.field_70163_u + this.field_70146_Z.nextDouble() * 0.3,
                    this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * 0.2,
                    r, g, b);
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Only the server applies effects and spawns the cloud, so each happens once per impact.
        if (!this.field_70170_p.field_72995_K) {
            // Apply weakened splash effects around the impact point
            this.applySplashEffects();

            // Spawn lingering area cloud
            EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(
                    this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.potionDamage);
            // The cloud uses the potion's own position at impact and its fixed starting radius,
            // not the hit data in mop.
            this.field_70170_p.func_72838_d(cloud);
        }

        // Splash particles
        for (int i = 0; i < 16; i++) {
            this.field_70170_p.func_72869_a("splash",
                    this.field_70165_t, this.field_70163_u, this.field_70161_v,
                    (this.field_70146_Z.nextDouble() - 0.5) * 0.5,
                    this.field_70146_Z.nextDouble() * 0.5,
                    (this.field_70146_Z.nextDouble() - 0.5) * 0.5);
        }

        this.func_70106_y();
    }

    private void applySplashEffects() {
        List<PotionEffect> effects = ItemLingeringPotion.getEffects(this.potionDamage);
        if (effects == null || effects.isEmpty()) return;

        double RADIUS = 4.0;
        // The box is grown 4 horizontally and 2 vertically; the squared-distance test below then
        // drops the corners.
        List<?> nearby = this.field_70170_p.func_72839_b(this,
                this.field_70121_D.func_72314_b(RADIUS, RADIUS / 2, RADIUS));

        for (Object obj : nearby) {
            if (!(obj instanceof EntityLivingBase)) continue;
            EntityLivingBase living = (EntityLivingBase) obj;

            double dist = this.func_70068_e(living);
            if (dist > RADIUS * RADIUS) continue;

            // Strength falls linearly from the centre: at 2 blocks the factor is (1 - 2/4) * 0.25
            // = 0.125, so 3600 ticks become 450; at 4 blocks it is 0.
            double factor = 1.0 - Math.sqrt(dist) / RADIUS;
            factor *= 0.25; // initial splash is weakened to a quarter

            for (PotionEffect effect : effects) {
                Potion potion = Potion.field_76425_a[effect.func_76456_a()];
                if (potion == null) continue;

                // Instant potions ignore the factor and act fully anywhere within range.
                if (potion.func_76403_b()) {
                    potion.func_76394_a(living, effect.func_76458_c());
                } else {
                    int newDuration = (int) (effect.func_76459_b() * factor);
                    // Durations of 20 ticks or less are dropped, so distant entities get no
                    // lasting effect.
                    if (newDuration > 20) {
                        living.func_70690_d(new PotionEffect(effect.func_76456_a(), newDuration, effect.func_76458_c()));
                    }
                }
            }
        }
    }

    @Override
    public void writeSpawnData(ByteArrayDataOutput data) {
        // Must match readSpawnData: one short.
        data.writeShort(this.potionDamage);
    }

    @Override
    public void readSpawnData(ByteArrayDataInput data) {
        this.potionDamage = data.readShort();
        // Also written to slot 5, so the next tick's copy from the watcher keeps it.
        this.field_70180_af.func_75692_b(5, (short) this.potionDamage);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("PotionDamage", this.potionDamage);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.potionDamage = tag.func_74762_e("PotionDamage");
        // Slot 5 is refreshed too, because the watcher is what the client reads.
        this.field_70180_af.func_75692_b(5, (short) this.potionDamage);
    }

    public int getPotionDamage() { return this.potionDamage; }
}

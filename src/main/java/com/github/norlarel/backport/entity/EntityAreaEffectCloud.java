/*
 * Keeps a stationary cloud that, on the server, gives potion effects again and again to living
 * entities inside its radius, while the client only draws coloured particles. The server tick
 * shrinks the radius over time and by 0.5 for each entity hit, then pushes it to watcher slot 2.
 * It also counts the lifetime down in slot 4, and the client reads both through getRadius and
 * getRemainingTicks. Potion data reaches the client once through the spawn-data methods and is
 * kept in NBT. Both read paths refresh the watcher slots and the box so size and colour match at
 * once.
 */
package com.github.norlarel.backport.entity;

import com.github.norlarel.backport.item.ItemLingeringPotion;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Лингеринг-облако: остаётся на земле и применяет эффекты зелья
 * многократно. Создаётся {@link EntityLingeringPotion} при попадании.
 * Радиус уменьшается при каждом применении и постепенно сжимается со временем.
 *
 * <p>Радиус и цвет синхронизируются через DataWatcher (индексы 2 и 3),
 * данные зелья и радиус при спавне — через {@link IEntityAdditionalSpawnData}.
 */
public class EntityAreaEffectCloud extends Entity implements IEntityAdditionalSpawnData {

    /** Время жизни облака: 340t ≈ 17 сек. */
    public static final int LIFETIME_TICKS = 340;
    /** Shared by the field and watcher slot 2's default, so both start from 3.0. */
    private static final float INITIAL_RADIUS = 3.0F;
    /** Сжатие в tick (после небольшой паузы). */
    private static final float RADIUS_DECAY = INITIAL_RADIUS / LIFETIME_TICKS;
    /**
     * Taken off the radius once for each living entity that receives effects in a pass, so two
     * entities in one pass shrink 3.0 to 2.0.
     */
    private static final float RADIUS_ON_USE = 0.5F;
    /**
     * Ticks between effect passes, and also the shortest gap before the same entity id may be
     * affected again.
     */
    private static final int REAPPLY_DELAY = 20;

    /**
     * Server-side working radius; the copy in watcher slot 2 is what getRadius and the client use.
     */
    private float radius;
    private int potionDamage;
    private int duration;
    /**
     * Ticks after spawning before effects and shrinking begin; it is saved to NBT.
     */
    private int waitTime;
    /**
     * Counts down only after the wait; starting at 0 means the first eligible tick applies effects
     * at once.
     */
    private int reapplyTimer;
    /**
     * Maps entity id to the tick it was last affected, so one entity is hit at most once per
     * REAPPLY_DELAY; pruned at the end of each pass.
     */
    private final Map<Integer, Integer> affectedEntities = new HashMap<>();

    /**
     * Leaves potionDamage at 0 until func_70037_a or readSpawnData fills it in.
     */
    public EntityAreaEffectCloud(World world) {
        super(world);
        init();
    }

    public EntityAreaEffectCloud(World world, double x, double y, double z,
                                 int potionDamage) {
        super(world);
        this.init();
        // Position is set before updateBB, because the box is built around the current
        // coordinates.
        this.func_70107_b(x, y, z);
        this.potionDamage = potionDamage;
        this.radius = INITIAL_RADIUS;

        // Slot 3 gets the real colour now, replacing the registration default in the server's
        // watcher.
        int color = ItemLingeringPotion.getPotionColor(potionDamage);
        this.field_70180_af.func_75692_b(2, this.radius);
        this.field_70180_af.func_75692_b(3, color);

        this.updateBB();
    }

    /**
     * Runs after the superclass constructor has registered the watcher slots, so the later slot
     * writes find them.
     */
    private void init() {
        this.radius = INITIAL_RADIUS;
        this.duration = LIFETIME_TICKS;
        this.waitTime = 10;
        this.reapplyTimer = 0;
        this.func_70105_a(0.5F, 0.5F);
        // The 0.5 size is only a start; updateBB replaces the box wherever a radius is applied.
        this.field_70145_X = true;
    }

    @Override
    protected void func_70088_a() {
        // Slots 2, 3 and 4 must exist before any func_75692_b call in the constructors or read
        // methods.
        this.field_70180_af = new SafeDataWatcher();
        this.field_70180_af.func_75682_a(2, INITIAL_RADIUS);   // float radius
        this.field_70180_af.func_75682_a(3, 0x385DC6);         // default color
        this.field_70180_af.func_75682_a(4, LIFETIME_TICKS);   // int lifetime left
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Motion is cleared every tick so the cloud never drifts.
        this.field_70159_w = 0.0;
        this.field_70181_x = 0.0;
        this.field_70179_y = 0.0;

        // The client only renders; all radius, effect and lifetime changes happen here on the
        // server and reach it through the watcher.
        if (this.field_70170_p.field_72995_K) {
            this.spawnParticles();
            return;
        }

        // Publishes the radius as it stood after the previous tick; hits during this tick publish
        // it again from applyEffects.
        this.field_70180_af.func_75692_b(2, this.radius);

        // With the default wait of 10, the first pass comes on tick 11, when reapplyTimer drops
        // from 0 to -1, and then every 20 ticks.
        if (this.field_70173_aa > this.waitTime) {
            this.reapplyTimer--;
            if (this.reapplyTimer <= 0) {
                this.reapplyTimer = REAPPLY_DELAY;
                this.applyEffects();
            }

            this.radius -= RADIUS_DECAY;
            // Same 0.5 floor as in applyEffects and updateBB, so the box stays at least 1 block
            // across.
            if (this.radius < 0.5F) this.radius = 0.5F;

            this.updateBB();
        }

        // Lifetime counts every server tick, including the wait, and is mirrored to slot 4.
        this.duration--;
        this.field_70180_af.func_75692_b(4, this.duration);

        if (this.duration <= 0) {
            this.func_70106_y();
        }
    }

    /**
     * Particle spread uses getRadius, the value in slot 2; colour comes from slot 3.
     */
    private void spawnParticles() {
        float r = this.getRadius();
        int color = this.field_70180_af.func_75679_c(3);
        // Splits 0xRRGGBB into 0..1 channels passed as the particle's colour arguments; 0xFF8000
        // gives 1.0, about 0.5 and 0.0.
        float cR = ((color >> 16) & 0xFF) / 255.0F;
        float cG = ((color >> 8) & 0xFF) / 255.0F;
        float cB = (color & 0xFF) / 255.0F;

        // Count grows with radius: 3.0 gives 18, while any radius under about 0.83 gives the
        // minimum of 4.
        int count = Math.max(4, (int) (r * 6));
        for (int i = 0; i < count; i++) {
            double a = this.field_70146_Z.nextDouble() * 2.0 * Math.PI;
            // Distance is uniform in 0..r, so particles gather more densely toward the centre.
            double d = this.field_70146_Z.nextDouble() * r;
            double px = this.field_70165_t + d * Math.cos(a);
            double py = this.field_70163_u + this.field_70146_Z.nextDouble() * 0.5;
            double pz = this.field_70161_v + d * Math.sin(a);

            this.field_70170_p.func_72869_a("mobSpellAmbient", px, py, pz,
                    cR, cG, cB);
        }

        // Four more particles sit exactly on the rim to mark the edge.
        for (int i = 0; i < 4; i++) {
            double a = this.field_70146_Z.nextDouble() * 2.0 * Math.PI;
            this.field_70170_p.func_72869_a("mobSpell",
                    this.field_70165_t + r * Math.cos(a),
                    this.field_70163_u + 0.1,
                    this.field_70161_v + r * Math.sin(a),
                    cR, cG, cB);
        }
    }

    /**
     * Each call can shrink the radius several times, once per entity it affects.
     */
    private void applyEffects() {
        List<PotionEffect> effects = ItemLingeringPotion.getEffects(this.potionDamage);
        if (effects == null || effects.isEmpty()) return;

        // Candidates come from the current box grown 1 block up and down; the real test is the
        // horizontal distance below, since the box is square and the area is round.
        List<?> entities = this.field_70170_p.func_72839_b(this,
                this.field_70121_D.func_72314_b(0, 1, 0));

        for (Object o : entities) {
            if (!(o instanceof EntityLivingBase)) continue;
            EntityLivingBase living = (EntityLivingBase) o;

            int id = living.field_70157_k;
            double dx = living.field_70165_t - this.field_70165_t;
            double dz = living.field_70161_v - this.field_70161_v;
            double dist = Math.sqrt(dx * dx + dz * dz);
            // Uses this.radius, which earlier entities in the same loop may already have shrunk,
            // so later ones can fall outside.
            if (dist > this.radius) continue;

            Integer last = this.affectedEntities.get(id);
            // Skips an entity affected under 20 ticks ago; a regular pass comes exactly 20 ticks
            // later, so it does not skip.
            if (last != null && this.field_70173_aa - last < REAPPLY_DELAY) continue;
            this.affectedEntities.put(id, this.field_70173_aa);

            for (PotionEffect eff : effects) {
                Potion p = Potion.field_76425_a[eff.func_76456_a()];
                if (p == null) continue;
                // Instant potions run their handler once with the amplifier. Others get a quarter
                // of the listed duration but at least 20 ticks: 3600 becomes 900, and 40 becomes
                // 20.
                if (p.func_76403_b()) {
                    p.func_76394_a(living, eff.func_76458_c());
                } else {
                    int newDur = Math.max(20, eff.func_76459_b() / 4);
                    living.func_70690_d(new PotionEffect(eff.func_76456_a(),
                            newDur, eff.func_76458_c()));
                }
            }

            // радиус сжимается после использования
            this.radius -= RADIUS_ON_USE;
            if (this.radius < 0.5F) this.radius = 0.5F;
            // Slot 2 and the box are refreshed after each hit, so the shrink shows before the next
            // tick.
            this.field_70180_af.func_75692_b(2, this.radius);
            this.updateBB();
        }

        // прибираем старые записи
        Iterator<Map.Entry<Integer, Integer>> it = this.affectedEntities.entrySet().iterator();
        // Entries older than 40 ticks can no longer block anyone, so they are dropped to stop the
        // map growing with every passer-by.
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> e = it.next();
            if (this.field_70173_aa - e.getValue() > REAPPLY_DELAY * 2) {
                it.remove();
            }
        }
    }

    private void updateBB() {
        // The floor keeps the box from collapsing even if the radius was loaded or received below
        // 0.5.
        float r = Math.max(this.radius, 0.5F);
        this.field_70121_D.field_72340_a = this.field_70165_t - r;
        this.field_70121_D.field_72336_d = this.field_70165_t + r;
        // The box is 2r wide in x and z and 0.5 tall from the cloud's y; applyEffects searches
        // inside it.
        this.field_70121_D.field_72338_b = this.field_70163_u;
        this.field_70121_D.field_72337_e = this.field_70163_u + 0.5;
        this.field_70121_D.field_72339_c = this.field_70161_v - r;
        this.field_70121_D.field_72334_f = this.field_70161_v + r;
    }

    public float getRadius() {
        // The radius synced in slot 2, so hits and decay on the server show here too.
        return this.field_70180_af.func_111145_d(2);
    }

    /**
     * Colour as 0xRRGGBB; on the client it is set by readSpawnData.
     */
    public int getColor() {
        return this.field_70180_af.func_75679_c(3);
    }

    public int getRemainingTicks() {
        // The lifetime left, synced in slot 4, so a reloaded cloud keeps its stored duration.
        return Math.max(0, this.field_70180_af.func_75679_c(4));
    }

    public int getPotionDamage() {
        return this.potionDamage;
    }

    @Override
    public void writeSpawnData(ByteArrayDataOutput data) {
        // potionDamage is sent as a short, so only values in the short range arrive unchanged;
        // readSpawnData must read a short and then a float.
        data.writeShort(this.potionDamage);
        data.writeFloat(this.radius);
    }

    @Override
    public void readSpawnData(ByteArrayDataInput data) {
        this.potionDamage = data.readShort();
        this.radius = data.readFloat();

        // синхронизируем DataWatcher, чтобы эффект на клиенте был корректен
        int color = ItemLingeringPotion.getPotionColor(this.potionDamage);
        this.field_70180_af.func_75692_b(2, this.radius);
        this.field_70180_af.func_75692_b(3, color);
        this.updateBB();
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        // reapplyTimer and affectedEntities are not saved, so a loaded cloud restarts its reapply
        // cycle from init.
        tag.func_74776_a("Radius", this.radius);
        tag.func_74768_a("Duration", this.duration);
        tag.func_74768_a("PotionDmg", this.potionDamage);
        tag.func_74768_a("WaitTime", this.waitTime);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        // Missing keys read as zero, so a tag without Duration makes the cloud die on its next
        // tick.
        this.radius = tag.func_74760_g("Radius");
        this.duration = tag.func_74762_e("Duration");
        this.potionDamage = tag.func_74762_e("PotionDmg");
        this.waitTime = tag.func_74762_e("WaitTime");

        int color = ItemLingeringPotion.getPotionColor(this.potionDamage);
        this.field_70180_af.func_75692_b(2, this.radius);
        this.field_70180_af.func_75692_b(3, color);
        this.field_70180_af.func_75692_b(4, this.duration);
        this.updateBB();
    }

    /**
     * Neither hit-traced nor pushed; with noClip and cleared motion, this keeps the cloud where it
     * spawned.
     */
    @Override
    public boolean func_70067_L() { return false; }

    @Override
    public boolean func_70104_M() { return false; }
}

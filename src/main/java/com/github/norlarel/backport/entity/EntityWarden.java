/*
 * Hostile mob with 500 health, full knockback resistance and no despawning that runs on task-based
 * AI, meleeing its target and targeting players or whoever hurt it. On the server, each living
 * update puts a 60-tick potion effect on every player near it. When its target is 5 to 20 blocks
 * away, it also fires a beam that draws particles, deals 10 damage and flings the target, then
 * waits 120 ticks. It holds no equipment.
 */
package com.github.norlarel.backport.entity;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Warden — страж глубин с 500 здоровья и ударом в 16 урона.
 * <ul>
 *   <li>Sonic Boom: луч к цели на дистанции 5-20 блоков с перезарядкой 120 тиков,
 *       наносит 10 урона и отбрасывает цель</li>
 * </ul>
 */
public class EntityWarden extends EntityMob {

    /**
     * Ticks left before another sonic boom; counted down only on the server.
     */
    private int sonicCooldown = 0;
    /**
     * A shared array of five null slots, returned as the equipment list.
     */
    private static final ItemStack[] EMPTY = new ItemStack[5];

    public EntityWarden(World world) {
        super(world);
        this.func_70105_a(0.9F, 2.9F);
        this.field_70728_aV = 5;

        // Lower numbers take priority when tasks conflict: swimming first, then melee, wandering
        // and looking around.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, 0.35, false));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.3));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));

        // Hurt-by retaliation comes before the player search; 10 makes that search run about one
        // tick in ten, and false turns off the sight check.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 10, false));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Max health 500, speed 0.3, knockback resistance 1.0 so hits do not push it, and follow
        // range 35 blocks.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500.0);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0);
    }

    @Override
    public boolean func_70650_aV() {
        // Turns on the task lists set up in the constructor.
        return true;
    }

    @Override
    protected boolean func_70692_ba() {
        // Never despawns.
        return false;
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // A fixed 16 damage as a mob attack, with no weapon bonus and no extra knockback.
        return target.func_70097_a(DamageSource.func_76358_a(this), 16.0F);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (this.field_70170_p.field_72995_K) {
            return;
        }
        // Runs every living update, so the effect is refreshed while players stay in range and
        // runs out about 3 seconds after they leave.
        this.applyDarkness();

        if (this.sonicCooldown > 0) this.sonicCooldown--;

        EntityLivingBase target = this.func_70638_az();
        if (target != null && target.func_70089_S()) {
            // Straight-line distance; both bounds are exclusive, so exactly 5 or 20 blocks does
            // not fire.
            double dist = this.func_70032_d(target);

            // Sonic boom at 5-20 blocks, then a 120-tick cooldown
            if (this.sonicCooldown <= 0 && dist > 5 && dist < 20) {
                this.sonicBoom(target);
                this.sonicCooldown = 120;
            }
        }
    }

    private void applyDarkness() {
        // The warden's box grown 16 blocks horizontally and 8 vertically.
        List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class,
                this.field_70121_D.func_72314_b(16, 8, 16));
        for (EntityPlayer p : players) {
            p.func_70690_d(new PotionEffect(
                    Potion.field_76440_q.field_76415_H, 60, 0));
        }
    }

    private void sonicBoom(EntityLivingBase target) {
        double dx = target.field_70165_t - this.field_70165_t;
        double dz = target.field_70161_v - this.field_70161_v;
        // Turns to face the target; subtracting 90 from the atan2 angle converts it to the game's
        // yaw convention.
        this.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;

        double startY = this.field_70163_u + this.func_70047_e();
        double endY = target.field_70163_u + target.func_70047_e();
        double dy = endY - startY;
        double hDist = Math.sqrt(dx * dx + dz * dz);
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Eye-to-eye length; under 0.1 the direction would divide by almost zero, so the boom is
        // skipped.
        if (len < 0.1) return;

        // визуальный луч
        for (double d = 1.0; d < len; d += 0.6) {
            double px = this.field_70165_t + dx / len * d;
            double py = startY + dy / len * d;
            double pz = this.field_70161_v + dz / len * d;
            this.field_70170_p.func_72869_a("largeexplode", px, py, pz, 0, 0, 0);
        }

        target.func_70097_a(new SonicBoomDamageSource(this), 10.0F);

        // horizontal knockback away from the warden, plus an upward lift
        if (hDist > 0.01) {
            target.field_70159_w += (dx / hDist) * 0.9;
            target.field_70179_y += (dz / hDist) * 0.9;
        }
        target.field_70181_x += 0.45;

        this.field_70170_p.func_72956_a(this, "mob.wither.shoot", 2.0F, 0.6F);
    }

    // The warden carries no equipment
    @Override public ItemStack func_70694_bm() { return null; }
    @Override public ItemStack func_71124_b(int slot) { return null; }
    /**
     * Every slot reads null and writes are ignored, so nothing can be equipped.
     */
    @Override public void func_70062_b(int slot, ItemStack stack) { }
    @Override public ItemStack[] func_70035_c() { return EMPTY; }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Flies from the shooter's eyes along its look and falls; hits the first living entity other than
 * the shooter whose box it enters, and dies; rests where it reaches the ground.
 */
public class EntityArrow extends Entity {
    public int field_70251_a;
    public int field_70249_b;
    public Entity field_70250_c;
    private boolean inGround;
    private double damage = 2.0D;

    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityArrow(World world, EntityLivingBase shooter, float speed) {
        this(world);
        this.field_70250_c = shooter;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v);
        this.field_70177_z = shooter.field_70177_z;
        this.field_70125_A = shooter.field_70125_A;
        // In this stub the arrow leaves along the exact look at the given speed; Minecraft scales
        // the speed by 1.5 and adds a random spread.
        Vec3 look = func_70040_Z();
        this.field_70159_w = look.field_72450_a * speed;
        this.field_70181_x = look.field_72448_b * speed;
        this.field_70179_y = look.field_72449_c * speed;
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(16, (byte) 0);
    }

    public void func_70243_d(boolean critical) {
        this.field_70180_af.func_75692_b(16, (byte) (critical ? 1 : 0));
    }

    public boolean func_70241_g() {
        return this.field_70180_af.func_75683_a(16) != 0;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70249_b > 0) {
            --field_70249_b;
        }
        if (inGround) {
            return;
        }
        for (Entity e : field_70170_p.func_72839_b(this,
                field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y))) {
            if (e instanceof EntityLivingBase && e != field_70250_c && e.func_70089_S()) {
                float speed = (float) Math.sqrt(field_70159_w * field_70159_w
                        + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
                // In this stub the arrow dies even when the target refuses the hit; in Minecraft a
                // refused hit makes it bounce back, and a critical arrow adds random extra damage.
                e.func_70097_a(DamageSource.func_76353_a(this, field_70250_c), (float) Math.ceil(speed * damage));
                func_70106_y();
                return;
            }
        }
        double y = field_70163_u + field_70181_x;
        if (y <= 0.0D) {
            func_70107_b(field_70165_t + field_70159_w, 0.0D, field_70161_v + field_70179_y);
            field_70159_w = field_70181_x = field_70179_y = 0.0D;
            inGround = true;
            return;
        }
        func_70107_b(field_70165_t + field_70159_w, y, field_70161_v + field_70179_y);
        field_70159_w *= 0.99D;
        field_70181_x = field_70181_x * 0.99D - 0.05D;
        field_70179_y *= 0.99D;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }
}

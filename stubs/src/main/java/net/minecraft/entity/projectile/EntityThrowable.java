// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** Flies from the thrower's eyes along its look, falls, and calls onImpact on reaching the ground. */
public abstract class EntityThrowable extends Entity {
    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world);
        func_70107_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v);
        this.field_70177_z = thrower.field_70177_z;
        this.field_70125_A = thrower.field_70125_A + func_70183_g();
        Vec3 look = func_70040_Z();
        this.field_70125_A = thrower.field_70125_A;
        this.field_70159_w = look.field_72450_a * func_70182_d();
        this.field_70181_x = look.field_72448_b * func_70182_d();
        this.field_70179_y = look.field_72449_c * func_70182_d();
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    @Override
    protected void func_70088_a() {
    }

    protected float func_70182_d() {
        return 1.5F;
    }

    protected float func_70183_g() {
        return 0.0F;
    }

    protected float func_70185_h() {
        return 0.03F;
    }

    protected abstract void func_70184_a(MovingObjectPosition mop);

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // In this stub the ground is only the plane y = 0 and no block or entity is ever struck;
        // Minecraft ray-traces both along the motion and passes what was hit to the impact call.
        double y = field_70163_u + field_70181_x;
        if (y <= 0.0D) {
            func_70107_b(field_70165_t + field_70159_w, 0.0D, field_70161_v + field_70179_y);
            field_70122_E = true;
            func_70184_a(new MovingObjectPosition());
            return;
        }
        func_70107_b(field_70165_t + field_70159_w, y, field_70161_v + field_70179_y);
        field_70159_w *= 0.99D;
        field_70181_x = field_70181_x * 0.99D - func_70185_h();
        field_70179_y *= 0.99D;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Keeps an entity's position, previous position, motion, rotation and box, and leaves init and the
 * reading and writing of saved data to subclasses.
 */
public abstract class Entity {
    private static int nextEntityID;

    public int field_70157_k = nextEntityID++;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public final AxisAlignedBB field_70121_D = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    public boolean field_70145_X;
    protected Random field_70146_Z = new Random();
    public int field_70173_aa;
    protected DataWatcher field_70180_af;

    /** Makes the watcher, adds ids 0 and 1, then calls entityInit. */
    public Entity(World world) {
        this.field_70170_p = world;
        this.field_70180_af = new DataWatcher();
        this.field_70180_af.func_75682_a(0, (byte) 0);
        this.field_70180_af.func_75682_a(1, (short) 300);
        this.func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);

    public DataWatcher func_70096_w() {
        return field_70180_af;
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** Places the entity, its box centred on x and z and standing on y. */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    /** Copies the position to the previous one and counts the tick. */
    public void func_70071_h_() {
        // This stub only saves the previous position and rotation and counts the tick, whereas
        // Minecraft's update also handles fire, water and portals.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        ++field_70173_aa;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /**
     * Always false here; Minecraft checks the water around the entity.
     */
    public boolean func_70090_H() {
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70100_b_(EntityPlayer player) {
    }

    public boolean func_70067_L() {
        return false;
    }

    public boolean func_70104_M() {
        return false;
    }

    public float func_70047_e() {
        return 0.0F;
    }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public Vec3 func_70040_Z() {
        return func_70676_i(1.0F);
    }

    /** The unit vector of the entity's yaw and pitch. */
    public Vec3 func_70676_i(float partialTicks) {
        // partialTicks is ignored here; Minecraft interpolates between previous and current
        // rotation when it is below 1.
        float yaw = field_70177_z * 0.017453292F;
        float pitch = field_70125_A * 0.017453292F;
        float cosPitch = MathHelper.func_76134_b(pitch);
        return new Vec3(-MathHelper.func_76126_a(yaw) * cosPitch, -MathHelper.func_76126_a(pitch),
                MathHelper.func_76134_b(yaw) * cosPitch);
    }

    public int func_70070_b(float partialTicks) {
        // A fixed full brightness, where Minecraft reads the world's light at the entity.
        return 0xF000F0;
    }

    public void func_85030_a(String sound, float volume, float pitch) {
        field_70170_p.func_72956_a(this, sound, volume, pitch);
    }
}

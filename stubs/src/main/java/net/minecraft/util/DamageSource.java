// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();

    public final String field_76373_n;
    private boolean isUnblockable;

    public DamageSource(String type) {
        this.field_76373_n = type;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) {
        return new EntityDamageSourceIndirect("arrow", arrow, shooter);
    }

    protected DamageSource func_76348_h() {
        isUnblockable = true;
        return this;
    }

    public boolean func_76363_c() {
        return isUnblockable;
    }

    /** The entity that dealt the damage directly. */
    public Entity func_76364_f() {
        return func_76346_g();
    }

    /** The entity responsible for the damage. */
    public Entity func_76346_g() {
        return null;
    }
}

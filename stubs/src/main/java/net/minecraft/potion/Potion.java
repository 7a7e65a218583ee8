// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** The vanilla potions at their vanilla ids; heal and harm are instant. */
public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];

    /**
     * Ids 21 to 23 stay empty in this stub, unlike Minecraft, whose table also holds health boost,
     * absorption and saturation.
     */
    public static final Potion field_76424_c = new Potion(1, "potion.moveSpeed", false, 8171462, 0, false);
    public static final Potion field_76421_d = new Potion(2, "potion.moveSlowdown", true, 5926017, 1, false);
    public static final Potion field_76422_e = new Potion(3, "potion.digSpeed", false, 14270531, 2, false);
    public static final Potion field_76419_f = new Potion(4, "potion.digSlowDown", true, 4866583, 3, false);
    public static final Potion field_76420_g = new Potion(5, "potion.damageBoost", false, 9643043, 4, false);
    public static final Potion field_76432_h = new Potion(6, "potion.heal", false, 16262179, -1, true);
    public static final Potion field_76433_i = new Potion(7, "potion.harm", true, 4393481, -1, true);
    public static final Potion field_76430_j = new Potion(8, "potion.jump", false, 7889559, 10, false);
    public static final Potion field_76431_k = new Potion(9, "potion.confusion", true, 5578058, 11, false);
    public static final Potion field_76428_l = new Potion(10, "potion.regeneration", false, 13458603, 7, false);
    public static final Potion field_76429_m = new Potion(11, "potion.resistance", false, 10044730, 14, false);
    public static final Potion field_76426_n = new Potion(12, "potion.fireResistance", false, 14981690, 15, false);
    public static final Potion field_76427_o = new Potion(13, "potion.waterBreathing", false, 3035801, 16, false);
    public static final Potion field_76441_p = new Potion(14, "potion.invisibility", false, 8356754, 8, false);
    public static final Potion field_76440_q = new Potion(15, "potion.blindness", true, 2039587, 13, false);
    public static final Potion field_76439_r = new Potion(16, "potion.nightVision", false, 2039713, 12, false);
    public static final Potion field_76438_s = new Potion(17, "potion.hunger", true, 5797459, 9, false);
    public static final Potion field_76437_t = new Potion(18, "potion.weakness", true, 4738376, 5, false);
    public static final Potion field_76436_u = new Potion(19, "potion.poison", true, 5149489, 6, false);
    public static final Potion field_82731_v = new Potion(20, "potion.wither", true, 3484199, 17, false);

    public final int field_76415_H;
    private final String name;
    private final boolean isBadEffect;
    private final int liquidColor;
    private final int statusIconIndex;
    private final boolean instant;

    protected Potion(int id, String name, boolean isBadEffect, int liquidColor, int statusIconIndex,
            boolean instant) {
        this.field_76415_H = id;
        this.name = name;
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
        this.statusIconIndex = statusIconIndex;
        this.instant = instant;
        field_76425_a[id] = this;
    }

    /** Applies the potion once: heal restores 4 health per level, harm deals 6 per level. */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        // In this stub only heal and harm act, and undead get no inversion; in Minecraft
        // regeneration, poison, wither and hunger also act on each call, heal harms undead and
        // harm heals them.
        if (this == field_76432_h) {
            entity.func_70691_i((float) (4 << amplifier));
        } else if (this == field_76433_i) {
            entity.func_70097_a(DamageSource.field_76376_m, (float) (6 << amplifier));
        }
    }

    public boolean func_76403_b() {
        return instant;
    }

    public String func_76393_a() {
        return name;
    }

    public boolean func_76400_d() {
        return statusIconIndex >= 0;
    }

    public int func_76392_e() {
        return statusIconIndex;
    }

    public boolean func_76398_f() {
        return isBadEffect;
    }

    public int func_76401_j() {
        return liquidColor;
    }
}

package com.github.norlarel.backport.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSource;

/**
 * Damage source for the warden's sonic boom attack.
 */
public class SonicBoomDamageSource extends EntityDamageSource {
    
    /**
     * Registered under the damage type name "sonic_boom", with the given entity as its source.
     */
    public SonicBoomDamageSource(Entity source) {
        super("sonic_boom", source);
        func_76348_h(); // setDamageBypassesArmor()
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attribute;

public class SharedMonsterAttributes {
    public static final Attribute field_111267_a = new Attribute("generic.maxHealth", 20.0D);
    public static final Attribute field_111265_b = new Attribute("generic.followRange", 32.0D);
    public static final Attribute field_111266_c = new Attribute("generic.knockbackResistance", 0.0D);
    public static final Attribute field_111263_d = new Attribute("generic.movementSpeed", 0.7D);
}

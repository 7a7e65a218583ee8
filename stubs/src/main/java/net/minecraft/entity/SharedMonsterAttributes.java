// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attribute;

public class SharedMonsterAttributes {
    public static final Attribute field_111267_a = new Attribute(20.0D); // generic.maxHealth
    public static final Attribute field_111265_b = new Attribute(32.0D); // generic.followRange
    public static final Attribute field_111266_c = new Attribute(0.0D); // generic.knockbackResistance
    public static final Attribute field_111263_d = new Attribute(0.7D); // generic.movementSpeed
}

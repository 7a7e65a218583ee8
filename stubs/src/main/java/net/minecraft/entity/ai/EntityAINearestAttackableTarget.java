// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAINearestAttackableTarget extends EntityAIBase {
    public EntityAINearestAttackableTarget(EntityCreature owner, Class<?> target, int chance, boolean sight) {
    }
}

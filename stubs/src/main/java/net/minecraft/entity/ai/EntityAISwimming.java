// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    public EntityAISwimming(EntityLiving owner) {
    }
}

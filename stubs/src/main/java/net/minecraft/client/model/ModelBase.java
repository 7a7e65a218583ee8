// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBase {
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageTicks,
            float headYaw, float headPitch, float scale) {
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageTicks, float headYaw,
            float headPitch, float scale, Entity entity) {
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.ai;

/** Tasks are not run here. */
public class EntityAITasks {
    public void func_75776_a(int priority, EntityAIBase task) {
    }
}

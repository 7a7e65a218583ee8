// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/** The task list is kept, not run. */
public class EntityAITasks {
    public final List<EntityAIBase> tasks = new ArrayList<EntityAIBase>();

    public void func_75776_a(int priority, EntityAIBase task) {
        tasks.add(task);
    }
}

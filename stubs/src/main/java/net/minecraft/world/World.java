// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

/** A world whose ground is flat at y = 0; particles and sounds do nothing. */
public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /**
     * Always adds the entity and returns true, unlike Minecraft, whose version can refuse it, for
     * example when its chunk is not loaded or a join event is canceled.
     */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    /** Updates each loaded entity, then drops the dead. */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            if (entity.func_70089_S()) {
                entity.func_70071_h_();
            }
        }
        for (Iterator<Entity> it = field_72996_f.iterator(); it.hasNext(); ) {
            if (!it.next().func_70089_S()) {
                it.remove();
            }
        }
    }

    /**
     * Tests every loaded entity here, while Minecraft looks only in the chunks that the box
     * touches.
     */
    public List<Entity> func_72839_b(Entity exclude, AxisAlignedBB box) {
        List<Entity> out = new ArrayList<Entity>();
        for (Entity entity : field_72996_f) {
            if (entity != exclude && entity.field_70121_D.func_72326_a(box)) {
                out.add(entity);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> func_72872_a(Class<T> type, AxisAlignedBB box) {
        List<T> out = new ArrayList<T>();
        for (Entity entity : func_72839_b(null, box)) {
            if (type.isInstance(entity)) {
                out.add((T) entity);
            }
        }
        return out;
    }

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }
}

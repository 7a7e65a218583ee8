// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityList;

public class EntityRegistry {
    public static final List<ModEntity> MOD_ENTITIES = new ArrayList<ModEntity>();

    /** The lowest id from 1 to 255 that no class holds. */
    public static int findGlobalUniqueEntityId() {
        for (int id = 1; id < 256; id++) {
            if (!EntityList.ID_TO_CLASS.containsKey(id)) {
                return id;
            }
        }
        throw new RuntimeException("No more global entity ids");
    }

    public static void registerGlobalEntityID(Class<?> cls, String name, int id) {
        EntityList.ID_TO_CLASS.put(id, cls);
        EntityList.CLASS_TO_NAME.put(cls, name);
    }

    public static void registerModEntity(Class<?> cls, String name, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        MOD_ENTITIES.add(new ModEntity(cls, name, id));
    }

    /** A mod entity as registered, with its number within the mod. */
    public static class ModEntity {
        public final Class<?> cls;
        public final String name;
        public final int id;

        ModEntity(Class<?> cls, String name, int id) {
            this.cls = cls;
            this.name = name;
            this.id = id;
        }
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityList {
    public static final Map<Integer, Class<?>> ID_TO_CLASS = new HashMap<Integer, Class<?>>();
    public static final Map<Class<?>, String> CLASS_TO_NAME = new HashMap<Class<?>, String>();
    public static final Map<Integer, EntityEggInfo> field_75627_a = new LinkedHashMap<Integer, EntityEggInfo>();
}

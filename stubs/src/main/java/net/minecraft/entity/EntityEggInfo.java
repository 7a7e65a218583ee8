// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity;

public class EntityEggInfo {
    public EntityEggInfo(int id, int primaryColor, int secondaryColor) {
    }
}

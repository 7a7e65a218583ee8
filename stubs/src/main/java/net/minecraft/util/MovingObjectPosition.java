// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.util;

public class MovingObjectPosition {
    public Vec3 field_72307_f;

    public MovingObjectPosition(Vec3 hitVec) {
        this.field_72307_f = hitVec;
    }
}

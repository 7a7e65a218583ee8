// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.util;

public class MovingObjectPosition {
}

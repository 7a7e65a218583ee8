// Stand-in for the host (Forge): only what the mod calls, not the real class.
package net.minecraftforge.client;

public interface IItemRenderer {
}

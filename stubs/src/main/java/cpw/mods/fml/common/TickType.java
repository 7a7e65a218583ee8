// Stand-in for the host (FML): only what the mod calls, not the real class.
package cpw.mods.fml.common;

public enum TickType {
    PLAYER
}

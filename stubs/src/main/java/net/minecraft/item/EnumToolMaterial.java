// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

public class EnumToolMaterial {
    public final String name;
    private final int maxUses;

    public EnumToolMaterial(String name, int maxUses) {
        this.name = name;
        this.maxUses = maxUses;
    }

    public int func_77997_a() {
        return maxUses;
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

public class EnumToolMaterial {
    public final String name;
    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final float damage;
    private final int enchantability;

    public EnumToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage,
            int enchantability) {
        this.name = name;
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damage = damage;
        this.enchantability = enchantability;
    }

    public int func_77997_a() {
        return maxUses;
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

public class EnumArmorMaterial {
    private static final int[] MAX_DAMAGE = {11, 16, 15, 13};

    public final String name;
    private final int durability;
    private final int[] reductionAmounts;
    private final int enchantability;

    public EnumArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability) {
        this.name = name;
        this.durability = durability;
        this.reductionAmounts = reductionAmounts;
        this.enchantability = enchantability;
    }

    public int func_78046_a(int armorType) {
        return MAX_DAMAGE[armorType] * durability;
    }

    public int func_78044_b(int armorType) {
        return reductionAmounts[armorType];
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

public class EnumArmorMaterial {
    private static final int[] MAX_DAMAGE = {11, 16, 15, 13};

    private final int durability;

    public EnumArmorMaterial(int durability) {
        this.durability = durability;
    }

    public int func_78046_a(int armorType) {
        return MAX_DAMAGE[armorType] * durability;
    }
}

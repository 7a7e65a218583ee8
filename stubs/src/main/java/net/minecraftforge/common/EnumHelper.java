// Stand-in for the host (Forge): only what the mod calls, not the real class.
package net.minecraftforge.common;

import net.minecraft.item.EnumArmorMaterial;
import net.minecraft.item.EnumToolMaterial;

public class EnumHelper {
    public static EnumToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses,
            float efficiency, float damage, int enchantability) {
        return new EnumToolMaterial(name, maxUses);
    }

    public static EnumArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts,
            int enchantability) {
        return new EnumArmorMaterial(durability);
    }
}

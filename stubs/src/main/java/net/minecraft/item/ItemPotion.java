// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/**
 * The potion item, on the mod's own encoding: potion id = damage & 0x1F, amplifier from bit
 * 0x20, 3600 ticks.
 */
public class ItemPotion extends Item {
    public ItemPotion(int id) {
        super(id);
        func_77625_d(1);
        func_77627_a(true);
        func_77637_a(CreativeTabs.field_78038_k);
    }

    public List<PotionEffect> func_77834_f(int damage) {
        List<PotionEffect> effects = new ArrayList<PotionEffect>();
        int id = damage & 0x1F;
        if (Potion.field_76425_a[id] != null) {
            effects.add(new PotionEffect(id, 3600, (damage & 0x20) != 0 ? 1 : 0));
        }
        return effects;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        for (Potion p : Potion.field_76425_a) {
            if (p != null) {
                list.add(new ItemStack(id, 1, 0x2000 | p.field_76415_H));
                list.add(new ItemStack(id, 1, 0x2000 | 0x20 | p.field_76415_H));
            }
        }
    }
}

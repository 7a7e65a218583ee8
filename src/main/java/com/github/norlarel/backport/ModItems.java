package com.github.norlarel.backport;

import com.github.norlarel.backport.item.ItemElytra;
import com.github.norlarel.backport.item.ItemLingeringPotion;
import com.github.norlarel.backport.item.ItemTippedArrow;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;

public class ModItems {
    public static ItemLingeringPotion lingeringPotion;
    public static ItemTippedArrow tippedArrow;
    public static ItemElytra elytra;

    /**
     * Fixed constructor ids. Unlike GeckolibItemLoader, this code does not check whether a slot is
     * already taken.
     */
    public static void init() {
        // ID предметов: 5500-5502
        lingeringPotion = (ItemLingeringPotion) new ItemLingeringPotion(5500)
                .func_77655_b("lingering_potion")
                .func_77625_d(1);
        tippedArrow = (ItemTippedArrow) new ItemTippedArrow(5501)
                .func_77655_b("tipped_arrow")
                .func_77625_d(64);
        elytra = (ItemElytra) new ItemElytra(5502).func_77655_b("elytra");
        // Registered in preInit, so registerRecipes in init can build stacks from these items.
        GameRegistry.registerItem(lingeringPotion, "lingering_potion");
        GameRegistry.registerItem(tippedArrow, "tipped_arrow");
        GameRegistry.registerItem(elytra, "elytra");
    }

    /**
     * Рецепты: зелье + порох + пустая бутылка -> Lingering Potion;
     * 4 стрелы + Lingering Potion -> 4 Tipped Arrow.
     * Для каждого эффекта регистрируется свой рецепт, эффект хранится
     * в метадате выходного предмета (= potionId).
     */
    public static void registerRecipes() {
        // добавляем по одному (shapeless с stack = зелье) для каждого эффекта
        registerLingeringRecipe(Potion.field_76421_d.field_76415_H); // Slowness
        registerLingeringRecipe(Potion.field_76424_c.field_76415_H); // Speed
        registerLingeringRecipe(Potion.field_76436_u.field_76415_H); // Poison
        registerLingeringRecipe(Potion.field_76428_l.field_76415_H); // Regeneration
        registerLingeringRecipe(Potion.field_76420_g.field_76415_H); // Strength
        registerLingeringRecipe(Potion.field_76437_t.field_76415_H); // Weakness
        registerLingeringRecipe(Potion.field_76433_i.field_76415_H); // Harming
        registerLingeringRecipe(Potion.field_76432_h.field_76415_H); // Instant Health
        registerLingeringRecipe(Potion.field_76426_n.field_76415_H); // Fire Resistance
        registerLingeringRecipe(Potion.field_76439_r.field_76415_H); // Night Vision
        registerLingeringRecipe(Potion.field_76441_p.field_76415_H); // Invisibility
        registerLingeringRecipe(Potion.field_76427_o.field_76415_H); // Water Breathing
        registerLingeringRecipe(Potion.field_76430_j.field_76415_H); // Jump Boost

        // Tipped arrow: 4 обычные стрелы + 1 lingering potion -> 4 tipped arrow
        // (эффект переносится на стрелы через метадату)
        registerTippedArrowRecipe(Potion.field_76421_d.field_76415_H);
        // This list must match the lingering list above. An effect listed only here would need a
        // lingering potion that no recipe produces.
        registerTippedArrowRecipe(Potion.field_76424_c.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76436_u.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76428_l.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76420_g.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76437_t.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76433_i.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76432_h.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76426_n.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76439_r.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76441_p.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76427_o.field_76415_H);
        registerTippedArrowRecipe(Potion.field_76430_j.field_76415_H);
    }

    /** Регистрирует рецепт зелье(0x2000 | potionId) + порох + пустая бутылка -> Lingering(potionId). */
    private static void registerLingeringRecipe(int potionId) {
        // Вход: ванильное зелье с damage = 0x2000 | potionId
        int splashDamage = 0x2000 | potionId;
        // The damage value sets 0x2000 plus the potion id. For example, id 2 gives 0x2002. A
        // potion with any other damage bits does not match this exact input.
        ItemStack inputSplash = new ItemStack(
                Item.field_77726_bs, 1, splashDamage);

        // Выход: наш Lingering Potion с метадатой = potionId (эффект сохранён в damage)
        ItemStack out = new ItemStack(lingeringPotion, 1, potionId);

        // The output damage carries the potion id, so the effect survives crafting.
        GameRegistry.addShapelessRecipe(out,
                new Object[]{
                        inputSplash,
                        new ItemStack(Item.field_77677_M),          // Gunpowder
                        new ItemStack(Item.field_77729_bt)          // Glass Bottle
                });
    }

    /** 4 ванильные стрелы + 1 lingering potion -> 4 tipped arrow с тем же эффектом. */
    private static void registerTippedArrowRecipe(int potionId) {
        ItemStack lingering = new ItemStack(lingeringPotion, 1, potionId);
        // For example, potion id 2 gives four tipped arrows at damage 2.
        ItemStack out = new ItemStack(tippedArrow, 4, potionId);
        // Five separate stacks, so the recipe needs five filled grid slots.
        GameRegistry.addShapelessRecipe(out,
                new Object[]{
                        new ItemStack(Item.field_77704_l),
                        new ItemStack(Item.field_77704_l),
                        new ItemStack(Item.field_77704_l),
                        new ItemStack(Item.field_77704_l),
                        lingering
                });
    }
}

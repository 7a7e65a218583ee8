/*
 * Registers the four backport entities, each in two ways: a global id taken from
 * findGlobalUniqueEntityId and a mod-local id from 1 to 4. The mod-local registration also sets
 * tracking range, update frequency and whether velocity is sent. The Warden additionally gets a
 * spawn-egg entry keyed by its global id. It is called from BackportMod.preInit with the mod
 * instance.
 */
package com.github.norlarel.backport;

import com.github.norlarel.backport.entity.EntityAreaEffectCloud;
import com.github.norlarel.backport.entity.EntityLingeringPotion;
import com.github.norlarel.backport.entity.EntityTippedArrow;
import com.github.norlarel.backport.entity.EntityWarden;

import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraft.entity.EntityEggInfo;
import net.minecraft.entity.EntityList;

/**
 * Регистрация сущностей бэкпорта: глобальный ID + модовая сущность
 * (registerModEntity(class, name, id, mod, range, freq, vel)).
 */
public class ModEntities {

    public static void init(BackportMod mod) {
        // Lingering Potion
        int lingId = EntityRegistry.findGlobalUniqueEntityId();
        // Each find is followed by its registration before the next find, so the four entities get
        // separate global ids.
        EntityRegistry.registerGlobalEntityID(
                EntityLingeringPotion.class, "LingeringPotion", lingId);
        // The mod-local ids 1 to 4 must stay unique within this mod; the arguments are range 64,
        // frequency 4 and velocity updates on.
        EntityRegistry.registerModEntity(
                EntityLingeringPotion.class, "LingeringPotion", 1, mod, 64, 4, true);

        // AreaEffectCloud
        int cloudId = EntityRegistry.findGlobalUniqueEntityId();
        EntityRegistry.registerGlobalEntityID(
                EntityAreaEffectCloud.class, "AreaEffectCloud", cloudId);
        // The cloud uses range 80 and frequency 20, with velocity updates off.
        EntityRegistry.registerModEntity(
                EntityAreaEffectCloud.class, "AreaEffectCloud", 2, mod, 80, 20, false);

        // Tipped-стрела
        int arrowId = EntityRegistry.findGlobalUniqueEntityId();
        EntityRegistry.registerGlobalEntityID(
                EntityTippedArrow.class, "TippedArrow", arrowId);
        EntityRegistry.registerModEntity(
                EntityTippedArrow.class, "TippedArrow", 3, mod, 64, 4, true);

        // Warden
        int wardenId = EntityRegistry.findGlobalUniqueEntityId();
        EntityRegistry.registerGlobalEntityID(
                EntityWarden.class, "Warden", wardenId);
        // Range 80, frequency 3. The egg entry that follows reuses wardenId, so the egg and the
        // global registration refer to the same id.
        EntityRegistry.registerModEntity(
                EntityWarden.class, "Warden", 4, mod, 80, 3, true);
        // Яйцо призыва Warden
        EntityList.field_75627_a.put(wardenId,
                new EntityEggInfo(wardenId, 0x0F4649, 0x39CEDE));
    }
}

package com.github.norlarel.backport.client;

import com.github.norlarel.backport.ModItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderSnowball;

/**
 * Renders a thrown lingering potion like a {@link RenderSnowball}: as a 2D
 * sprite of the item in flight.
 */
@SideOnly(Side.CLIENT)
public class RenderLingeringPotion extends RenderSnowball {

    public RenderLingeringPotion() {
        // The flying sprite is taken from ModItems.lingeringPotion.
        super(ModItems.lingeringPotion);
    }
}

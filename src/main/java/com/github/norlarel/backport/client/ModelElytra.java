package com.github.norlarel.backport.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Procedural Elytra wing model: two wing panels mirrored across the body, spread
 * when gliding and folded back along the back when not.
 */
@SideOnly(Side.CLIENT)
public class ModelElytra extends ModelBase
{
    private final ModelRenderer leftWing;
    private final ModelRenderer rightWing;

    public ModelElytra()
    {
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        this.leftWing = new ModelRenderer(this, 22, 0);
        // The left box spans x -10 to 0 and the right box spans 0 to 10 with a mirrored texture,
        // so the wings meet at the spine.
        this.leftWing.func_78790_a(-10.0F, 0.0F, 0.0F, 10, 20, 2, 1.0F);

        this.rightWing = new ModelRenderer(this, 22, 0);
        this.rightWing.field_78809_i = true;
        this.rightWing.func_78790_a(0.0F, 0.0F, 0.0F, 10, 20, 2, 1.0F);
    }

    /** One value per player, so each player drawn with this shared model eases its own wings. */
    private final Map<EntityPlayer, Float> openAmounts = new WeakHashMap<EntityPlayer, Float>();

    /**
     * Renders the wings, smoothly blending from the folded rest angle to the open
     * gliding angle based on {@link ElytraState#isGliding}. On a steep descent the
     * wings stay folded back instead of opening.
     */
    public void renderWings(float scale, EntityPlayer player)
    {
        boolean gliding = ElytraState.isGliding(player);
        float target = gliding ? 1.0F : 0.0F;
        Float last = openAmounts.get(player);
        float openAmount = last == null ? 0.0F : last;
        // Closes 20% of the gap per render call: 0 → 0.2 → 0.36 → 0.488.
        openAmount += (target - openAmount) * 0.2F;
        openAmounts.put(player, openAmount);

        // 1.0 = fully open (gliding), 0.0 = fully folded (descending straight down).
        float fallFactor = 1.0F;
        if (player.field_70181_x < 0.0D)
        {
            double len = Math.sqrt(player.field_70159_w * player.field_70159_w
                + player.field_70181_x * player.field_70181_x + player.field_70179_y * player.field_70179_y);
            if (len > 0.0D)
            {
                double ny = -player.field_70181_x / len;
                // ny is the downward share of speed. Level flight gives 1.0, straight down gives
                // 0, and ny 0.5 gives ≈ 0.65.
                fallFactor = 1.0F - (float)Math.pow(ny, 1.5D);
            }
        }

        // π/12 = 15°. Open values are 20° on x and -90° on z, blending back toward 15° as
        // fallFactor drops.
        float restX = 0.26179939F;             // folded against the back
        float restZ = -0.26179939F;
        float flyX = fallFactor * 0.34906584F + (1.0F - fallFactor) * restX;
        float flyZ = fallFactor * -1.5707964F + (1.0F - fallFactor) * restZ;

        float x = restX + (flyX - restX) * openAmount;
        float z = restZ + (flyZ - restZ) * openAmount;

        this.leftWing.field_78795_f = x;
        this.leftWing.field_78796_g = 0.0F;
        this.leftWing.field_78808_h = z;

        this.rightWing.field_78795_f = x;
        this.rightWing.field_78796_g = 0.0F;
        // Negated z mirrors the right wing's spread.
        this.rightWing.field_78808_h = -z;

        this.leftWing.func_78785_a(scale);
        this.rightWing.func_78785_a(scale);
    }
}

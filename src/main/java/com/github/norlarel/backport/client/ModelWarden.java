/*
 * Builds a ten-part Warden from boxes on a 128x128 texture. Every render poses the parts through
 * func_78087_a and then draws them all at the given scale. Each part is drawn on its own with no
 * parent links, so only a part's own rotation point and angles move it. The head follows the given
 * yaw and pitch, legs and arms swing from the walk values, and the tendrils sway with age. Both
 * arms also lift while the entity's field_70733_aJ is above zero.
 */
package com.github.norlarel.backport.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

/**
 * Procedural Warden model: a massive upright body with ribcage panels, a large
 * head with two tendrils, long blocky arms and short legs.
 */
@SideOnly(Side.CLIENT)
public class ModelWarden extends ModelBase
{
    /**
     * Degrees per radian: dividing 90 by it gives about 1.5708.
     */
    private static final float DEG = 57.295776F;

    private final ModelRenderer body;
    private final ModelRenderer rightRibcage;
    private final ModelRenderer leftRibcage;
    private final ModelRenderer head;
    private final ModelRenderer rightTendril;
    private final ModelRenderer leftTendril;
    private final ModelRenderer rightArm;
    private final ModelRenderer leftArm;
    private final ModelRenderer rightLeg;
    private final ModelRenderer leftLeg;

    public ModelWarden()
    {
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.body = new ModelRenderer(this, 0, 0);
        // The body spans y from -10 to 11 around the model origin, and the other parts' rotation
        // points line up with those edges.
        this.body.func_78789_a(-9.0F, -10.0F, -4.0F, 18, 21, 11);

        this.rightRibcage = new ModelRenderer(this, 90, 11);
        // The ribcage panels have zero depth and sit at z -4.1, just in front of the body's front
        // face at -4. The left panel is mirrored so both use the same texture area.
        this.rightRibcage.func_78789_a(-9.0F, -10.0F, -4.1F, 9, 21, 0);
        this.leftRibcage = new ModelRenderer(this, 90, 11);
        this.leftRibcage.field_78809_i = true;
        this.leftRibcage.func_78789_a(0.0F, -10.0F, -4.1F, 9, 21, 0);

        this.head = new ModelRenderer(this, 0, 32);
        // The head pivots at the body's top edge, with its box rising 16 above that point, so
        // turning it swings around the neck.
        this.head.func_78793_a(0.0F, -10.0F, 0.0F);
        this.head.func_78789_a(-8.0F, -16.0F, -5.0F, 16, 16, 10);

        this.rightTendril = new ModelRenderer(this, 52, 32);
        // The tendrils pivot at y -22 on their own. The head's rotation is not applied to them, so
        // they do not follow head turns.
        this.rightTendril.func_78793_a(-8.0F, -22.0F, 0.0F);
        this.rightTendril.func_78789_a(-16.0F, -13.0F, 0.0F, 16, 16, 0);

        this.leftTendril = new ModelRenderer(this, 58, 0);
        this.leftTendril.func_78793_a(8.0F, -22.0F, 0.0F);
        this.leftTendril.func_78789_a(0.0F, -13.0F, 0.0F, 16, 16, 0);

        this.rightArm = new ModelRenderer(this, 44, 50);
        // The arms pivot at the shoulders, x ±13 at the body top, and hang 28 downward.
        this.rightArm.func_78793_a(-13.0F, -10.0F, 1.0F);
        this.rightArm.func_78789_a(-4.0F, 0.0F, -4.0F, 8, 28, 8);

        this.leftArm = new ModelRenderer(this, 0, 58);
        this.leftArm.func_78793_a(13.0F, -10.0F, 1.0F);
        this.leftArm.func_78789_a(-4.0F, 0.0F, -4.0F, 8, 28, 8);

        this.rightLeg = new ModelRenderer(this, 76, 48);
        // Legs pivot at y 11, the body's bottom edge, and reach 13 below it.
        this.rightLeg.func_78793_a(-5.9F, 11.0F, 0.0F);
        this.rightLeg.func_78789_a(-3.1F, 0.0F, -3.0F, 6, 13, 6);

        this.leftLeg = new ModelRenderer(this, 76, 76);
        this.leftLeg.func_78793_a(5.9F, 11.0F, 0.0F);
        this.leftLeg.func_78789_a(-2.9F, 0.0F, -3.0F, 6, 13, 6);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount,
                                float ageTicks, float headYaw, float headPitch,
                                float scale)
    {
        // Posing comes first because the render calls read the angle fields this sets.
        this.func_78087_a(limbSwing, limbSwingAmount, ageTicks, headYaw, headPitch,
            scale, entity);

        this.body.func_78785_a(scale);
        this.rightRibcage.func_78785_a(scale);
        this.leftRibcage.func_78785_a(scale);
        this.head.func_78785_a(scale);
        this.rightTendril.func_78785_a(scale);
        this.leftTendril.func_78785_a(scale);
        this.rightArm.func_78785_a(scale);
        this.leftArm.func_78785_a(scale);
        this.rightLeg.func_78785_a(scale);
        this.leftLeg.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageTicks,
                             float headYaw, float headPitch, float scale,
                             Entity entity)
    {
        // Dividing by DEG turns the degree inputs into the radian angles the parts use.
        this.head.field_78796_g = headYaw / DEG;
        this.head.field_78795_f = headPitch / DEG;

        float rightSwing = MathHelper.func_76134_b(limbSwing * 0.6F) * limbSwingAmount;
        // The π shift flips the sign. With limbSwing 0 and amount 1, right is 1 and left is -1, so
        // the legs get 0.8 and -0.8.
        float leftSwing = MathHelper.func_76134_b(limbSwing * 0.6F + (float)Math.PI) * limbSwingAmount;

        this.rightLeg.field_78795_f = rightSwing * 0.8F;
        this.leftLeg.field_78795_f = leftSwing * 0.8F;
        // Each arm takes the opposite leg's swing. The example above gives the right arm -0.55 and
        // the left arm 0.55.
        this.rightArm.field_78795_f = leftSwing * 0.55F;
        this.leftArm.field_78795_f = rightSwing * 0.55F;

        // Tendrils sway gently.
        float sway = MathHelper.func_76134_b(ageTicks * 0.12F) * 0.12F;
        // Sway stays within ±0.12. The tendrils roll in opposite directions on field_78808_h and
        // tilt the same way on field_78795_f.
        this.rightTendril.field_78808_h = -sway;
        this.leftTendril.field_78808_h = sway;
        this.rightTendril.field_78795_f = sway;
        this.leftTendril.field_78795_f = sway;

        // Raise the arms during a swing.
        if (entity instanceof EntityLivingBase)
        {
            float swingProgress = ((EntityLivingBase)entity).field_70733_aJ;
            if (swingProgress > 0.0F)
            {
                // sin(p·π) is 0 at the start and end of the swing and peaks at 1 when p is 0.5, so
                // each arm reaches an extra -1.3 at mid-swing.
                float raise = MathHelper.func_76126_a(swingProgress * (float)Math.PI);
                this.rightArm.field_78795_f -= raise * 1.3F;
                this.leftArm.field_78795_f -= raise * 1.3F;
            }
        }
    }
}

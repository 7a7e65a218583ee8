// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    public RenderPlayer() {
        super(new ModelBase(), 0.5F);
        func_77042_a(field_77045_g);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return STEVE;
    }

    /** Pass n binds the texture that the armour in slot 3 - n names, if it names one. */
    @Override
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        ItemStack armour = entity.func_82169_q(3 - pass);
        String texture = armour == null ? null : armour.func_77973_b().getArmorTexture(armour, entity, pass, null);
        if (texture == null) {
            return -1;
        }
        func_110776_a(new ResourceLocation(texture));
        return 1;
    }

    /** Posts RenderPlayerEvent.Specials.Post after the passes. */
    @Override
    protected void func_77029_c(EntityLivingBase entity, float partialTicks) {
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Post((EntityPlayer) entity, this));
    }
}

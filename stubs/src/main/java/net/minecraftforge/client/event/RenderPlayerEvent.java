// Stand-in for the host (Forge): only what the mod calls, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent {
    public final RenderPlayer renderer;

    public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer) {
        super(player);
        this.renderer = renderer;
    }

    /**
     * Carries no partial-tick value or render flags here, unlike Forge's Specials, which has both.
     */
    public static class Specials extends RenderPlayerEvent {
        public Specials(EntityPlayer player, RenderPlayer renderer) {
            super(player, renderer);
        }

        public static class Post extends Specials {
            public Post(EntityPlayer player, RenderPlayer renderer) {
                super(player, renderer);
            }
        }
    }
}

// Stand-in for the host (Forge): only what the mod calls, not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerInteractEvent extends PlayerEvent {
    public enum Action {
        RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
    }

    public final Action action;
    public Result useItem = Result.DEFAULT;

    public PlayerInteractEvent(EntityPlayer player, Action action) {
        super(player);
        this.action = action;
    }
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.player;

import net.minecraft.network.NetServerHandler;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public NetServerHandler field_71135_a = new NetServerHandler();

    public EntityPlayerMP(World world, String username) {
        super(world, username);
    }
}

// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayer field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    public TextureManager field_71446_o = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}

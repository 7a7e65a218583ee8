/*
 * Opens a real 64 by 64 LWJGL display, loads the mod for the client and draws single entities at
 * the origin under an orthographic view. It then reads the pixels back to check that something was
 * drawn, the tint colours and the GL state left behind. For the player, it records the modelview
 * matrix when RenderPlayerEvent.Specials.Post fires, and it wraps the texture manager to log each
 * texture that gets bound.
 */
package com.github.norlarel.backport.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.norlarel.backport.ModItems;
import com.github.norlarel.backport.entity.EntityAreaEffectCloud;
import com.github.norlarel.backport.entity.EntityLingeringPotion;
import com.github.norlarel.backport.entity.EntityTippedArrow;
import com.github.norlarel.backport.entity.EntityWarden;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/** Draws each entity with the renderer the mod registered, in a 64 by 64 LWJGL window. */
public class RenderTest {
    /**
     * The poison potion's id, passed to the entities as their potion damage.
     */
    private static final int POISON = Potion.field_76436_u.field_76415_H;

    /**
     * World(true), the same form LingeringPotionTest uses for its client copies.
     */
    private final World world = new World(true);
    private final EntityPlayer player = new EntityPlayer(world, "viewer");
    /**
     * Sixteen floats hold one 4 by 4 matrix.
     */
    private final FloatBuffer specials = BufferUtils.createFloatBuffer(16);

    @BeforeClass
    public static void open() throws Exception {
        // LWJGL 2.9.0's natives-linux are for x86 and x86_64 only.
        Assume.assumeTrue(System.getProperty("os.arch").matches("x86|i386|amd64|x86_64"));
        // The display mode is set before create, so the frame is 64 by 64 and matches the sizes
        // frame() reads.
        Display.setDisplayMode(new DisplayMode(64, 64));
        Display.create();
        Loader.load(Side.CLIENT, new File("target/no-game-folder"));
    }

    @AfterClass
    public static void close() {
        Display.destroy();
    }

    /** An empty frame, looked at along z across 4 blocks, as the host leaves the GL state (culling on). */
    @Before
    public void clear() {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // Four blocks map onto 64 pixels, which is 16 pixels per block. The z range of plus or
        // minus 20 keeps the drawn entities inside the view.
        GL11.glOrtho(-2, 2, -2, 2, -20, 20);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        // Clearing to OpenGL's default clear colour, black, is what makes the rgb != 0 counts mean
        // drawn pixels.
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The renderers read the current player from the Minecraft singleton, so it must be set
        // before any draw.
        Minecraft.func_71410_x().field_71439_g = player;
        // The viewer looks along -z, which is a yaw of 180.
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        ElytraState.localGliding = false;
    }

    @Test
    public void thrownLingeringPotionIsDrawnWithItsIcon() {
        draw(EntityLingeringPotion.class, new EntityLingeringPotion(world, 0, 0, 0, POISON));
        assertTrue(count(rgb -> rgb != 0) > 0);
    }

    @Test
    public void cloudIsTintedWithItsPotionsColour() {
        // Turning 90 degrees about x brings the cloud's horizontal disc to face the viewer.
        GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
        draw(EntityAreaEffectCloud.class, new EntityAreaEffectCloud(world, 0, 0, 0, POISON));
        // Seen from above, the disc at alpha 0.2 over black.
        int colour = Potion.field_76436_u.func_76401_j();
        // The frame is bottom-up, so index 36 * 64 + 40 = 2344 is row 36 from the bottom, column
        // 40.
        int disc = frame()[36 * 64 + 40];
        // Shifts 0, 8 and 16 check blue, green and red. Each must be the potion's channel times
        // 0.2, within 1.5; a channel of 255, for example, gives 51.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((colour >> shift & 0xFF) * 0.2, disc >> shift & 0xFF, 1.5);
        }
    }

    @Test
    public void tippedArrowHeadIsTintedWithItsPotionsColour() {
        EntityTippedArrow arrow = new EntityTippedArrow(world, player, 1.0F, POISON, 0);
        // Both current and previous yaw and pitch are set, since draw passes a partial tick of 0
        // and an interpolating renderer would read the previous values.
        arrow.field_70177_z = arrow.field_70126_B = 90.0F;
        arrow.field_70125_A = arrow.field_70127_C = 0.0F;
        draw(EntityTippedArrow.class, arrow);
        int colour = Potion.field_76436_u.func_76401_j();
        // At least one pixel must match the potion colour exactly, with no shading.
        assertTrue(count(rgb -> rgb == colour) > 0);
    }

    @Test
    public void wardenPassesLeaveLightingOnAndBlendingOff() {
        draw(EntityWarden.class, new EntityWarden(world));
        assertTrue(count(rgb -> rgb != 0) > 0);
        // clear() turned lighting off, so finding it on shows the warden's passes leave it
        // enabled.
        assertTrue(GL11.glIsEnabled(GL11.GL_LIGHTING));
        assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
    }

    @Test
    public void glidingPlayerIsTurnedTowardItsFlightAndAStandingOneIsNot() {
        // The registration makes specials() record the matrix during each player draw that
        // follows.
        MinecraftForge.EVENT_BUS.register(this);
        draw(EntityPlayer.class, player);
        // Where the body's up axis points when the specials are drawn.
        assertEquals(-1.0F, specials.get(5), 1e-4F);
        ElytraState.localGliding = true;
        ElytraState.localGlideTicks = 10;
        // Moving along its look, as the glide has it: at this look and speed the heading's cosine
        // rounds to just above 1. The body, and the wings with it, are still drawn.
        player.field_70177_z = 60.0F;
        // Motion in x and z is the look vector at partial tick 0 scaled by 1.5, so the player
        // moves the way it faces.
        Vec3 look = player.func_70676_i(0.0F);
        player.field_70159_w = look.field_72450_a * 1.5D;
        player.field_70179_y = look.field_72449_c * 1.5D;
        player.field_71071_by.field_70460_b[2] = new ItemStack(ModItems.elytra);
        draw(EntityPlayer.class, player);
        assertEquals(0.0F, specials.get(5), 1e-4F);
        assertTrue(count(rgb -> rgb != 0) > 0);
    }

    @Test
    public void elytraWingsAndArmourTextureAreDrawnOnAPlayerWhoWearsThem() {
        List<String> found = new ArrayList<String>();
        // The anonymous subclass still binds each texture through super, and also records its
        // name.
        Minecraft.func_71410_x().field_71446_o = new TextureManager() {
            @Override
            public void func_110577_a(ResourceLocation location) {
                super.func_110577_a(location);
                found.add(location.toString());
            }
        };
        draw(EntityPlayer.class, player);
        // With no elytra worn, the frame stays entirely black.
        assertEquals(0, count(rgb -> rgb != 0));
        player.field_71071_by.field_70460_b[2] = new ItemStack(ModItems.elytra);
        draw(EntityPlayer.class, player);
        assertTrue(count(rgb -> rgb != 0) > 0);
        assertTrue(found.contains("backport:textures/models/armor/elytra_blank.png"));
    }

    @ForgeSubscribe
    public void specials(RenderPlayerEvent.Specials.Post event) {
        // Copies the current modelview matrix into specials, replacing whatever an earlier draw
        // left there.
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, specials);
    }

    /** Draws as the host's render loop does, with the renderer registered for the class. */
    private static void draw(Class<?> type, Entity entity) {
        // The renderer is looked up by the given class rather than the entity's own, so the player
        // is drawn through the EntityPlayer entry.
        Render render = (Render) RenderManager.field_78727_a.field_78729_o.get(type);
        render.func_76986_a(entity, 0, 0, 0, entity.field_70177_z, 0.0F);
        // Any GL error raised during the draw fails the test here.
        assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
    }

    /** The frame's pixels as 0xRRGGBB, row by row from the bottom, read in one call. */
    private static int[] frame() {
        // Three bytes per pixel: 64 * 64 * 3 = 12288. glReadPixels starts at the lower-left
        // corner.
        ByteBuffer bytes = BufferUtils.createByteBuffer(64 * 64 * 3);
        GL11.glReadPixels(0, 0, 64, 64, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, bytes);
        int[] rgb = new int[64 * 64];
        for (int i = 0; i < rgb.length; i++) {
            // Each byte is masked with 0xFF because Java bytes are signed.
            rgb[i] = (bytes.get(3 * i) & 0xFF) << 16 | (bytes.get(3 * i + 1) & 0xFF) << 8 | bytes.get(3 * i + 2) & 0xFF;
        }
        return rgb;
    }

    /** The number of pixels whose colour passes the test. */
    private static int count(IntPredicate test) {
        int count = 0;
        // The frame is read again on every call, so each count reflects the latest draw.
        for (int rgb : frame()) {
            count += test.test(rgb) ? 1 : 0;
        }
        return count;
    }
}

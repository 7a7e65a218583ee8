// Stand-in for the host (Minecraft client): only what the mod calls, not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Collects vertices and draws them through GL11 immediate mode. */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<double[]>();
    private int drawMode;
    private double u;
    private double v;
    private boolean hasTexture;

    public void func_78382_b() {
        func_78371_b(GL11.GL_QUADS);
    }

    public void func_78371_b(int mode) {
        vertices.clear();
        drawMode = mode;
        hasTexture = false;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        this.u = u;
        this.v = v;
        this.hasTexture = true;
        func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z) {
        vertices.add(new double[]{x, y, z, u, v});
    }

    public int func_78381_a() {
        GL11.glBegin(drawMode);
        for (double[] p : vertices) {
            if (hasTexture) {
                GL11.glTexCoord2d(p[3], p[4]);
            }
            GL11.glVertex3d(p[0], p[1], p[2]);
        }
        GL11.glEnd();
        int count = vertices.size();
        vertices.clear();
        return count;
    }
}

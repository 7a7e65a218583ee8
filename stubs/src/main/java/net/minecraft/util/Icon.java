// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.util;

/** An icon's place on its texture: min U, max U, min V, max V. */
public interface Icon {
    float func_94209_e();

    float func_94212_f();

    float func_94206_g();

    float func_94210_h();
}

// Stand-in for the host (Minecraft): only what the mod calls, not the real class.
package net.minecraft.entity.ai.attributes;

public class AttributeInstance {
    private double value;

    public AttributeInstance(Attribute attribute) {
        this.value = attribute.defaultValue;
    }

    public void func_111128_a(double value) {
        this.value = value;
    }

    public double func_111126_e() {
        return value;
    }
}

// Stand-in.
package net.minecraft.world.entity.ai.attributes;

/**
 * This is an enum with default values, unlike Minecraft's registered attribute holders.
 */
public enum Attributes {
    MAX_HEALTH(20.0), MOVEMENT_SPEED(0.7), ATTACK_DAMAGE(2.0);

    public final double defaultValue;

    Attributes(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}

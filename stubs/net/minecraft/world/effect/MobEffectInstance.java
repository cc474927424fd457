// Stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> getEffect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
}

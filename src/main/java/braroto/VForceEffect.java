/*
 * V-Force, a beneficial effect that adds 4 attack damage and multiplies movement speed by 1.15.
 */
package braroto;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class VForceEffect extends MobEffect {
    public VForceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xD95CFF);
        this.addAttributeModifier(
                Attributes.ATTACK_DAMAGE,
                EverfaithPuppyGuardian.id("v_force_attack"),
                4.0,
                AttributeModifier.Operation.ADD_VALUE
        );
        // ADD_MULTIPLIED_TOTAL scales the final value, so base speed 0.34 alone becomes about
        // 0.391.
        this.addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                EverfaithPuppyGuardian.id("v_force_speed"),
                0.15,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
    }
}

// Stand-in.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
    public final Map<Attributes, AttributeModifier> modifiers = new HashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
    }

    public MobEffect addAttributeModifier(Attributes attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
        // The id is dropped; only amount and operation are kept.
        this.modifiers.put(attribute, new AttributeModifier(amount, operation));
        return this;
    }
}

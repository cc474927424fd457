// Stand-in.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public final class FabricDefaultAttributeRegistry {
    public static final Map<EntityType<?>, AttributeSupplier.Builder> ATTRIBUTES = new HashMap<>();

    public static void register(EntityType<? extends Entity> type, AttributeSupplier.Builder builder) {
        ATTRIBUTES.put(type, builder);
    }
}

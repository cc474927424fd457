// Stand-in.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Wolf extends Entity {
    private Entity owner;
    public boolean orderedToSit;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 8.0).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    /**
     * A wolf counts as tame only while it has an owner, unlike Minecraft, which keeps a separate
     * tame flag.
     */
    public boolean isTame() {
        return this.owner != null;
    }

    public void tame(Player player) {
        this.owner = player;
    }

    public Entity getOwner() {
        return this.owner;
    }

    public boolean isOwnedBy(Entity entity) {
        return entity == this.owner;
    }

    public void setOrderedToSit(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }
}

// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    public static final int MAX_LEVEL_SIZE = 30_000_000;

    public final List<Entity> entities = new ArrayList<>();

    /**
     * Always false, so the code always runs as the server side.
     */
    public boolean isClientSide() {
        return false;
    }

    public boolean addFreshEntity(Entity entity) {
        return this.entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return this.getEntitiesOfClass(type, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        // Tests only the entity's position, not its bounding box as Minecraft does.
        return this.entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> box.contains(entity.getX(), entity.getY(), entity.getZ()) && predicate.test(entity)).toList();
    }
}

// Stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleTypes> particles = new ArrayList<>();

    public void tick() {
        // Only bumps tickCount and calls aiStep; no full entity tick.
        for (Entity entity : List.copyOf(this.entities)) {
            entity.tickCount++;
            entity.aiStep();
        }
    }

    public int sendParticles(ParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        this.particles.add(type);
        return count;
    }
}

// Stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;

public class PathNavigation {
    public BlockPos targetPos;

    /**
     * Only records the target and always returns true, unlike Minecraft, which plans a path.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetPos = BlockPos.containing(x, y, z);
        return true;
    }
}

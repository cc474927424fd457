// Stand-in.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.Pose;

public class HumanoidRenderState {
    public Pose pose = Pose.STANDING;
    public float walkAnimationPos;
}

/*
 * Humanoid model with two ears on the head and a tail on the body, animated from the render state.
 * createBodyLayer defines those parts under the names the constructor looks up, so the two must
 * stay in step. setupAnim either locks a fixed curled pose while sleeping or swings the ears and
 * tail in step with the walk cycle.
 */
package braroto;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.Pose;

public class PuppyGirlModel extends HumanoidModel<HumanoidRenderState> {
    private final ModelPart leftEar;
    private final ModelPart rightEar;
    private final ModelPart tail;

    /**
     * getChild finds these parts by name, so a name changed in createBodyLayer must change here
     * too.
     */
    public PuppyGirlModel(ModelPart root) {
        super(root);
        this.leftEar = this.head.getChild("left_ear");
        this.rightEar = this.head.getChild("right_ear");
        this.tail = this.body.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = mesh.getRoot();
        PartDefinition head = root.getChild("head");
        PartDefinition body = root.getChild("body");

        // Ears are tilted 0.30 radians outward, mirrored left and right; setupAnim sways around
        // these same base angles.
        head.addOrReplaceChild(
                "left_ear",
                CubeListBuilder.create().texOffs(0, 32).addBox(0.0F, -5.0F, -1.5F, 4.0F, 6.0F, 3.0F),
                PartPose.offsetAndRotation(3.25F, -6.0F, 0.0F, 0.0F, 0.0F, -0.30F)
        );

        head.addOrReplaceChild(
                "right_ear",
                CubeListBuilder.create().texOffs(14, 32).addBox(-4.0F, -5.0F, -1.5F, 4.0F, 6.0F, 3.0F),
                PartPose.offsetAndRotation(-3.25F, -6.0F, 0.0F, 0.0F, 0.0F, 0.30F)
        );

        // Tail hangs from the lower back, pitched back 0.75 radians.
        body.addOrReplaceChild(
                "tail",
                CubeListBuilder.create().texOffs(28, 32).addBox(-1.5F, 0.0F, 0.0F, 3.0F, 3.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, 10.0F, 2.0F, 0.75F, 0.0F, 0.0F)
        );

        // The 64 by 64 texture leaves room below the standard humanoid area for the ear and tail
        // boxes at row 32.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(HumanoidRenderState state) {
        super.setupAnim(state);
        // Returns early so walk sway never overrides the sleeping pose.
        if (state.pose == Pose.SLEEPING) {
            this.head.xRot = 0.18F;
            this.rightArm.xRot = -1.25F;
            this.leftArm.xRot = -1.05F;
            this.rightLeg.xRot = 1.18F;
            this.leftLeg.xRot = 1.02F;
            this.leftEar.zRot = -0.48F;
            this.rightEar.zRot = 0.48F;
            this.tail.yRot = 0.0F;
            return;
        }

        // Sway stays within ±0.22 radians; ears tilt in opposite directions and the tail swings
        // 1.8 times as far, so at a peak the left ear sits at -0.08, the right at 0.08 and the
        // tail at about 0.40.
        float sway = (float) Math.sin(state.walkAnimationPos * 0.65F) * 0.22F;
        this.leftEar.zRot = -0.30F + sway;
        this.rightEar.zRot = 0.30F - sway;
        this.tail.yRot = sway * 1.8F;
    }
}

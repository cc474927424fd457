/*
 * Draws the puppy girl with PuppyGirlModel and one fixed texture, shrunk to 0.38 of humanoid size,
 * with a 0.22 shadow radius.
 */
package braroto;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;

public class PuppyGirlRenderer extends HumanoidMobRenderer<PuppyGirlEntity, HumanoidRenderState, PuppyGirlModel> {
    private static final Identifier TEXTURE = EverfaithPuppyGuardian.id("textures/entity/puppy_girl.png");

    public PuppyGirlRenderer(EntityRendererProvider.Context context) {
        // The model is baked directly from its own layer definition, not looked up through the
        // context.
        super(context, new PuppyGirlModel(PuppyGirlModel.createBodyLayer().bakeRoot()), 0.22F);
    }

    @Override
    public HumanoidRenderState createRenderState() {
        return new HumanoidRenderState();
    }

    @Override
    public Identifier getTextureLocation(HumanoidRenderState state) {
        return TEXTURE;
    }

    @Override
    protected void scale(HumanoidRenderState state, PoseStack poseStack) {
        // 把人形模型缩小到 0.38 倍。
        poseStack.scale(0.38F, 0.38F, 0.38F);
    }
}

// Stand-in.
package net.minecraft.client.model.geom;

public record PartPose(float xRot, float yRot, float zRot) {
    public static final PartPose ZERO = new PartPose(0.0F, 0.0F, 0.0F);

    public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) {
        // Only rotations kept; offsets dropped.
        return new PartPose(xRot, yRot, zRot);
    }
}

// Stand-in.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    /**
     * Tracks scale factors only.
     */
    public final float[] scale = {1.0F, 1.0F, 1.0F};

    public void scale(float x, float y, float z) {
        this.scale[0] *= x;
        this.scale[1] *= y;
        this.scale[2] *= z;
    }
}

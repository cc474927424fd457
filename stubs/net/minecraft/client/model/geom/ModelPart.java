// Stand-in.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class ModelPart {
    public final Map<String, ModelPart> children = new HashMap<>();
    public float xRot;
    public float yRot;
    public float zRot;

    public ModelPart(PartPose pose) {
        this.xRot = pose.xRot();
        this.yRot = pose.yRot();
        this.zRot = pose.zRot();
    }

    public ModelPart getChild(String name) {
        // A missing name gives null here; the game throws.
        return this.children.get(name);
    }
}

// Stand-in.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public record PartDefinition(ModelPart bake) {
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        // Cubes ignored; pose gives rotation only.
        ModelPart child = new ModelPart(pose);
        this.bake.children.put(name, child);
        return new PartDefinition(child);
    }

    public PartDefinition getChild(String name) {
        return new PartDefinition(this.bake.getChild(name));
    }
}

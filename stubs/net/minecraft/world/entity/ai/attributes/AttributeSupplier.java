// Stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;

public class AttributeSupplier {
    /**
     * This builder is a plain map with no build step, unlike Minecraft's builder.
     */
    public static class Builder extends HashMap<Attributes, Double> {
        public Builder add(Attributes attribute, double value) {
            this.put(attribute, value);
            return this;
        }
    }
}

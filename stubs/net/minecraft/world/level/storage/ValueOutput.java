// Stand-in.
package net.minecraft.world.level.storage;

import java.util.Map;

/**
 * Backed by a plain map, unlike Minecraft's interface.
 */
public record ValueOutput(Map<String, Object> values) {
    public void putInt(String key, int value) {
        this.values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        this.values.put(key, value);
    }
}

// Stand-in.
package net.minecraft.world.level.storage;

import java.util.Map;

/**
 * Backed by a plain map, unlike Minecraft's interface.
 */
public record ValueInput(Map<String, Object> values) {
    public int getIntOr(String key, int fallback) {
        return (Integer) this.values.getOrDefault(key, fallback);
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return (Boolean) this.values.getOrDefault(key, fallback);
    }
}

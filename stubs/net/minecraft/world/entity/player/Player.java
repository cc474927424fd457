// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) {
        super(null, level);
    }

    /**
     * Only stores the message in the list; nothing is sent.
     */
    public void sendSystemMessage(Component message) {
        this.messages.add(message);
    }

    /**
     * Always false here, unlike Minecraft, which checks the game mode.
     */
    public boolean isSpectator() {
        return false;
    }
}

// Stand-in.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Items item;
    private int count;

    public ItemStack(Items item, int count) {
        this.item = item;
        this.count = count;
    }

    public Items getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean isEmpty() {
        return this.item == Items.AIR || this.count <= 0;
    }

    public boolean is(Items item) {
        return this.getItem() == item;
    }

    public boolean is(ItemTags tag) {
        return this.getItem().tag == tag;
    }

    /**
     * Always subtracts and ignores the entity, unlike Minecraft, which leaves the stack unchanged
     * for creative players.
     */
    public void consume(int amount, Entity entity) {
        this.count -= amount;
    }
}

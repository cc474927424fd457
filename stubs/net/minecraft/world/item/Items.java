// Stand-in.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

/**
 * Each item carries at most one tag here, unlike Minecraft's tag sets.
 */
public enum Items {
    AIR(0.0, null), BONE(0.0, null), WOODEN_SWORD(4.0, ItemTags.SWORDS), IRON_AXE(9.0, ItemTags.AXES), IRON_PICKAXE(4.0, ItemTags.PICKAXES),
    IRON_SHOVEL(4.5, ItemTags.SHOVELS), IRON_HOE(1.0, ItemTags.HOES);

    public final double attackDamage;
    public final ItemTags tag;

    Items(double attackDamage, ItemTags tag) {
        this.attackDamage = attackDamage;
        this.tag = tag;
    }
}

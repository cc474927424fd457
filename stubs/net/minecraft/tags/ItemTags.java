// Stand-in.
package net.minecraft.tags;

public enum ItemTags {
    SWORDS, AXES, PICKAXES, SHOVELS, HOES
}

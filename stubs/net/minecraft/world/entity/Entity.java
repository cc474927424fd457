// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final Random random = new Random();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private Pose pose = Pose.STANDING;
    public Component customName;
    public boolean shiftKeyDown;
    public int tickCount;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final PathNavigation navigation = new PathNavigation();
    public ItemStack mainHandItem = ItemStack.EMPTY;
    private float health;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.health = (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public Level level() {
        return this.level;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYRot() {
        return this.yRot;
    }

    public float getBbHeight() {
        return this.type.getHeight();
    }

    public Random getRandom() {
        return this.random;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        this.teleportTo(x, y, z);
        this.yRot = yRot;
    }

    public void teleportTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(Entity other) {
        return Math.pow(this.x - other.x, 2) + Math.pow(this.y - other.y, 2) + Math.pow(this.z - other.z, 2);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(this.x, this.y, this.z);
    }

    public Pose getPose() {
        return this.pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public void setCustomName(Component name) {
        this.customName = name;
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public boolean isShiftKeyDown() {
        return this.shiftKeyDown;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Always false here; the game also spares creative players and entities flagged
        // invulnerable.
        return false;
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    public double getAttributeValue(Attributes attribute) {
        // Unlike the game, the effect's amplifier and duration are ignored, and every non-additive
        // modifier multiplies the final value by one plus its amount.
        double value = FabricDefaultAttributeRegistry.ATTRIBUTES.getOrDefault(this.type, new AttributeSupplier.Builder()).getOrDefault(attribute, attribute.defaultValue);
        double multiply = 1.0;
        for (MobEffectInstance effect : this.effects) {
            AttributeModifier modifier = effect.getEffect().value().modifiers.get(attribute);
            if (modifier != null && modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                value += modifier.amount();
            } else if (modifier != null) {
                multiply *= 1.0 + modifier.amount();
            }
        }
        return value * multiply;
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Always adds, so a repeated effect stacks, where the game merges it into the existing
        // one.
        return this.effects.add(effect);
    }

    public boolean isAlive() {
        return this.health > 0.0F;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.isInvulnerableTo(level, source)) {
            return false;
        }
        // Every hit lands in full, with no post-hit invulnerability window as in the game.
        this.health -= amount;
        if (!this.isAlive()) {
            this.die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        // Removes the entity at once, whereas in the game a dying mob stays for its death
        // animation.
        this.level().entities.remove(this);
    }

    public void aiStep() {
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.mainHandItem;
    }

    public ItemStack getMainHandItem() {
        return this.mainHandItem;
    }

    public boolean isSleeping() {
        return this.getPose() == Pose.SLEEPING;
    }

    public PathNavigation getNavigation() {
        return this.navigation;
    }

    public void setCanPickUpLoot(boolean canPickUpLoot) {
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        return target.hurtServer(level, new DamageSource(), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    protected boolean canReplaceCurrentItem(ItemStack candidate, ItemStack existing, EquipmentSlot slot) {
        return candidate.getItem().attackDamage > existing.getItem().attackDamage;
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }

    public boolean removeWhenFarAway(double distanceSquared) {
        return true;
    }
}

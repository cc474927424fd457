/*
 * Wolf-based companion that cannot be hurt or killed and never despawns by distance. Interaction
 * is split between mobInteract (right-click) and the command answers routed in from
 * EverfaithPuppyGuardian, which call tame, walkAwaySadlyFrom and answerPraise. Each server tick
 * aiStep first teleports the puppy to an owner more than 32 blocks away, then keeps it lying
 * beside a sleeping owner. Killing enemies counts toward a one-time praise question whose answer
 * may grant V-Force permanently; the count, the praise flags and the bedside state survive saving,
 * while the cooldown and sleep-edge flags restart at zero and false.
 */
package braroto;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class PuppyGirlEntity extends Wolf {
    /**
     * 100 ticks, five seconds at 20 ticks per second.
     */
    private static final int SAD_WALK_DURATION = 20 * 5;
    /**
     * Number of enemy kills while tamed before the praise question is sent.
     */
    private static final int PRAISE_VICTORY_THRESHOLD = 12;
    private static final double OWNER_TELEPORT_DISTANCE = 32.0;
    /**
     * Squared so it can be compared against distanceToSqr without a square root; 32 squared is
     * 1024.
     */
    private static final double OWNER_TELEPORT_DISTANCE_SQR = OWNER_TELEPORT_DISTANCE * OWNER_TELEPORT_DISTANCE;
    private static final int OWNER_TELEPORT_COOLDOWN = 20 * 5;
    private static final double BED_COMPANION_OFFSET = 0.65;

    private int sadWalkTicks;
    private int enemyVictories;
    private boolean praisePromptShown;
    private boolean praiseAnswered;
    /**
     * Owner's sleep state from the previous tick, used to catch only the moment they fall asleep.
     */
    private boolean ownerWasSleeping;
    private boolean sleepingBesideOwner;
    /**
     * Ticks left before another teleport is allowed; not saved, so it is 0 after loading.
     */
    private int ownerTeleportCooldown;

    public PuppyGirlEntity(EntityType<? extends Wolf> entityType, Level level) {
        super(entityType, level);
        // Loot pickup is filtered by canHoldItem; the main-hand item gets a zero drop chance.
        this.setCanPickUpLoot(true);
        this.setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        this.setCustomName(Component.translatable("entity.everfaith-puppy-guardian-xbyver3s.puppy_girl"));
        this.setCustomNameVisible(true);
    }

    /**
     * Starts from Wolf attributes and overrides health 40, speed 0.34 and attack 6.
     */
    public static AttributeSupplier.Builder createPuppyGirlAttributes() {
        return Wolf.createAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.34)
                .add(Attributes.ATTACK_DAMAGE, 6.0);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);

        if (this.isTame() && this.isOwnedBy(player) && player.isShiftKeyDown() && heldItem.isEmpty()) {
            if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel) {
                player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.pet"));
                serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY() + this.getBbHeight() + 0.25, this.getZ(), 6, 0.28, 0.32, 0.28, 0.02);
            }
            return InteractionResult.SUCCESS;
        }

        // Feeding the owner's puppy a bone only consumes it and sends a message.
        if (this.isTame() && this.isOwnedBy(player) && heldItem.is(Items.BONE)) {
            if (!this.level().isClientSide()) {
                heldItem.consume(1, player);
                player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.bone_treat"));
            }
            return InteractionResult.SUCCESS;
        }

        // Any player, not only the one who answered the invitation, can tame an untamed puppy with
        // a bone.
        if (!this.isTame() && heldItem.is(Items.BONE)) {
            if (!this.level().isClientSide()) {
                heldItem.consume(1, player);
                this.tame(player);
                player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.bone_tamed"));
            }
            return InteractionResult.SUCCESS;
        }

        if (!this.isTame() && heldItem.isEmpty()) {
            if (!this.level().isClientSide()) {
                // The cast relies on server-side players being ServerPlayer instances.
                EverfaithPuppyGuardian.sendCompanyQuestion((ServerPlayer) player);
            }
            return InteractionResult.SUCCESS;
        }

        return super.mobInteract(player, hand);
    }

    /**
     * Walks 10 blocks straight away from the player in the horizontal plane: puppy at (3, 4)
     * relative to the player gives length 5 and a target 6 and 8 blocks farther on X and Z. The
     * 0.1 floor stops a division by zero when both stand on the same spot; the target is then the
     * puppy's own position.
     */
    public void walkAwaySadlyFrom(Player player) {
        double deltaX = this.getX() - player.getX();
        double deltaZ = this.getZ() - player.getZ();
        double length = Math.max(0.1, Math.sqrt(deltaX * deltaX + deltaZ * deltaZ));
        double targetX = this.getX() + deltaX / length * 10.0;
        double targetZ = this.getZ() + deltaZ / length * 10.0;
        this.getNavigation().moveTo(targetX, this.getY(), targetZ, 0.75);
        this.sadWalkTicks = SAD_WALK_DURATION;
        player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.sad_goodbye"));
    }

    public boolean hasPendingPraise() {
        return this.praisePromptShown && !this.praiseAnswered;
    }

    /**
     * Acts once: the pending check fails after the first answer, and only the owner is accepted.
     */
    public void answerPraise(ServerPlayer player, boolean approves) {
        if (!this.hasPendingPraise() || !this.isOwnedBy(player)) {
            return;
        }

        this.praiseAnswered = true;
        if (approves) {
            // Amplifier 0 with Integer.MAX_VALUE duration, not ambient, with particles and icon
            // shown.
            this.addEffect(new MobEffectInstance(EverfaithPuppyGuardian.V_FORCE, Integer.MAX_VALUE, 0, false, true, true));
            player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.praise_yes"));
        } else {
            player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.praise_no"));
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Counts down on both client and server, before the owner check, so it expires even
        // without an owner.
        if (this.sadWalkTicks > 0) {
            this.sadWalkTicks--;
        }

        // Owner logic runs only on the server and only while the owner is an online ServerPlayer.
        if (this.level().isClientSide() || !(this.getOwner() instanceof ServerPlayer owner)) {
            return;
        }

        this.teleportToDistantOwner(owner);
        this.handleOwnerSleep(owner);
    }

    /**
     * While the cooldown runs the distance is not checked at all, so after a jump the owner can
     * move away for 100 ticks without a second teleport.
     */
    private void teleportToDistantOwner(ServerPlayer owner) {
        if (this.ownerTeleportCooldown > 0) {
            this.ownerTeleportCooldown--;
            return;
        }

        if (owner.isSpectator() || this.distanceToSqr(owner) <= OWNER_TELEPORT_DISTANCE_SQR) {
            return;
        }

        // Lands within half a block of the owner on each horizontal axis, at the owner's height.
        double offsetX = owner.getRandom().nextDouble() - 0.5;
        double offsetZ = owner.getRandom().nextDouble() - 0.5;
        this.teleportTo(owner.getX() + offsetX, owner.getY(), owner.getZ() + offsetZ);
        this.ownerTeleportCooldown = OWNER_TELEPORT_COOLDOWN;
        owner.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.dont_leave_me_alone"));
    }

    private void handleOwnerSleep(ServerPlayer owner) {
        boolean ownerSleeping = owner.isSleeping();
        // Re-applies the sleeping pose every tick while both the owner and the puppy are in the
        // bedside state.
        if (ownerSleeping && this.sleepingBesideOwner) {
            this.setPose(Pose.SLEEPING);
        }

        // Joins only on the awake-to-asleep edge and only within 12 blocks (144 squared), so a
        // puppy arriving later stays put for that night. After a reload the edge flag is false but
        // the bedside flag is restored, so the puppy is not moved again.
        if (ownerSleeping && !this.ownerWasSleeping && !this.sleepingBesideOwner && this.distanceToSqr(owner) <= 12.0 * 12.0) {
            this.sleepingBesideOwner = true;
            this.setOrderedToSit(true);
            this.snapTo(owner.getX() + BED_COMPANION_OFFSET, owner.getY() + 0.05, owner.getZ() + BED_COMPANION_OFFSET, owner.getYRot(), 0.0F);
            this.setPose(Pose.SLEEPING);
            owner.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.sleep_beside"));
        }

        // If the owner is awake on the first tick after loading a saved bedside state, this sends
        // good_morning immediately.
        if (!ownerSleeping && this.sleepingBesideOwner) {
            this.sleepingBesideOwner = false;
            this.setOrderedToSit(false);
            this.setPose(Pose.STANDING);
            owner.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.good_morning"));
        }

        this.ownerWasSleeping = ownerSleeping;
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        // Counts only hits that leave an Enemy dead.
        if (hit && target instanceof Enemy && !target.isAlive()) {
            this.recordEnemyVictory();
        }
        return hit;
    }

    private void recordEnemyVictory() {
        // Stops counting once the question has been asked; kills made before taming are ignored.
        if (this.praisePromptShown || !this.isTame()) {
            return;
        }

        this.enemyVictories++;
        // If the owner is not an online ServerPlayer on the twelfth kill, the counter keeps rising
        // and the question fires on the next kill made while they are.
        if (this.enemyVictories >= PRAISE_VICTORY_THRESHOLD && this.getOwner() instanceof ServerPlayer owner) {
            this.praisePromptShown = true;
            owner.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.praise_question"));
            owner.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.praise_choices"));
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("EnemyVictories", this.enemyVictories);
        output.putBoolean("PraisePromptShown", this.praisePromptShown);
        output.putBoolean("PraiseAnswered", this.praiseAnswered);
        output.putBoolean("SleepingBesideOwner", this.sleepingBesideOwner);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.enemyVictories = input.getIntOr("EnemyVictories", 0);
        this.praisePromptShown = input.getBooleanOr("PraisePromptShown", false);
        this.praiseAnswered = input.getBooleanOr("PraiseAnswered", false);
        this.sleepingBesideOwner = input.getBooleanOr("SleepingBesideOwner", false);
    }

    /**
     * Accepts only swords, axes, pickaxes, shovels and hoes, and then only into an empty main hand
     * or when canReplaceCurrentItem prefers the new stack.
     */
    public boolean canHoldItem(ItemStack stack) {
        if (!isWeaponOrTool(stack)) {
            return false;
        }

        ItemStack current = this.getMainHandItem();
        return current.isEmpty() || this.canReplaceCurrentItem(stack, current, EquipmentSlot.MAINHAND);
    }

    private static boolean isWeaponOrTool(ItemStack stack) {
        return stack.is(ItemTags.SWORDS)
                || stack.is(ItemTags.AXES)
                || stack.is(ItemTags.PICKAXES)
                || stack.is(ItemTags.SHOVELS)
                || stack.is(ItemTags.HOES);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return EverfaithPuppyGuardian.FEMININE_WOLF_BARK;
    }

    /**
     * The value ranges from 0.48 to 1.12 radians.
     */
    public float getTailAngle() {
        // 轻快摇尾：以 0.8 为中心按 tickCount 正弦摆动。
        return 0.80F + (float) Math.sin(this.tickCount * 0.55F) * 0.32F;
    }

    /**
     * Together with hurtServer returning false and an empty die, the puppy can neither take damage
     * nor die.
     */
    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    @Override
    public void die(DamageSource source) {
    }

    /**
     * Never despawns for being far from players.
     */
    @Override
    public boolean removeWhenFarAway(double distanceSquared) {
        return false;
    }
}

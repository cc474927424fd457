/*
 * Registers the puppy girl entity type, its bark sound and the V-Force effect, then wires server
 * hooks so a joining player gets a companion and can answer it by command. The static fields run
 * in declaration order when the class is first initialized, so the registrations exist before
 * onInitialize attaches the entity's attributes. welcomePlayer spawns at most one puppy girl per
 * dimension and asks the companion question. The /puppyguardian yes|no command goes through
 * answerInvitation, which gives an owned puppy's pending praise question priority over taming or
 * sending away the nearest untamed puppy.
 */
package braroto;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Comparator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EverfaithPuppyGuardian implements ModInitializer {
    public static final String MOD_ID = "everfaith-puppy-guardian-xbyver3s";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Half-width in blocks of the search box around the answering player; the box is axis-aligned,
     * so corners reach farther than 12 blocks.
     */
    private static final double INVITATION_RANGE = 12.0;

    /**
     * Registered during static initialization; the builder gives a 0.42 by 0.55 block hitbox.
     */
    public static final EntityType<PuppyGirlEntity> PUPPY_GIRL = registerPuppyGirl();

    public static final SoundEvent FEMININE_WOLF_BARK = Registry.register(
            BuiltInRegistries.SOUND_EVENT,
            id("feminine_wolf_bark"),
            SoundEvent.createVariableRangeEvent(id("feminine_wolf_bark"))
    );

    /**
     * Kept as a Holder because MobEffectInstance takes the holder, as PuppyGirlEntity.answerPraise
     * does.
     */
    public static final Holder<MobEffect> V_FORCE = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            id("v_force"),
            new VForceEffect()
    );

    private static EntityType<PuppyGirlEntity> registerPuppyGirl() {
        Identifier id = id("puppy_girl");
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);

        return Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                id,
                EntityType.Builder.of(PuppyGirlEntity::new, MobCategory.CREATURE)
                        .sized(0.42F, 0.55F)
                        .clientTrackingRange(10)
                        .build(key)
        );
    }

    /**
     * Builds an identifier in this mod's namespace, so id("puppy_girl") yields MOD_ID +
     * ":puppy_girl".
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Without default attributes the type could not be spawned, so this must run before any
        // puppy is created.
        FabricDefaultAttributeRegistry.register(PUPPY_GIRL, PuppyGirlEntity.createPuppyGirlAttributes());

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerCommands(dispatcher));

        // Runs welcomePlayer for every join, including rejoins; the existence check inside keeps
        // it from stacking puppies.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> welcomePlayer(handler.player));
        LOGGER.info("The Everfaith Puppy Guardian is ready to keep players company.");
    }

    private static void welcomePlayer(ServerPlayer player) {
        // 玩家加入时在附近放置一只狼少女；世界中已有狼少女时不再生成。
        if (!player.level().getEntitiesOfClass(
                PuppyGirlEntity.class,
                new AABB(-Level.MAX_LEVEL_SIZE, -512, -Level.MAX_LEVEL_SIZE, Level.MAX_LEVEL_SIZE, 1024, Level.MAX_LEVEL_SIZE)
        ).isEmpty()) {
            // Any puppy girl in this dimension, tamed or not and owned by anyone, blocks a new
            // spawn for every player.
            return;
        }

        // create can return null, in which case nothing is spawned and no question is sent.
        PuppyGirlEntity guardian = PUPPY_GIRL.create(player.level(), EntitySpawnReason.EVENT);
        if (guardian != null) {
            // Placed one block east and south of the player, facing the player's yaw with zero
            // pitch.
            guardian.snapTo(player.getX() + 1.0, player.getY(), player.getZ() + 1.0, player.getYRot(), 0.0F);
            player.level().addFreshEntity(guardian);
            sendCompanyQuestion(player);
        }
    }

    public static void sendCompanyQuestion(ServerPlayer player) {
        player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.company_question"));
        player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.company_choices"));
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /puppyguardian yes|no 用于回答陪伴邀请或夸奖提问。
        dispatcher.register(
                Commands.literal("puppyguardian")
                        .then(Commands.literal("yes").executes(context -> answerInvitation(context.getSource().getPlayerOrException(), true)))
                        .then(Commands.literal("no").executes(context -> answerInvitation(context.getSource().getPlayerOrException(), false)))
        );
    }

    /**
     * Returns 1 when a praise answer or invitation answer was applied, and 0 with a message when
     * no untamed puppy is in range; getPlayerOrException throws if a non-player runs the command.
     */
    private static int answerInvitation(ServerPlayer player, boolean accepts) {
        // Pending praise wins first, so an owner near a praising puppy answers that question even
        // if an untamed puppy stands closer; ties go to the smallest squared distance.
        PuppyGirlEntity praisedGuardian = player.level().getEntitiesOfClass(
                        PuppyGirlEntity.class,
                        new AABB(player.blockPosition()).inflate(INVITATION_RANGE),
                        puppy -> puppy.isOwnedBy(player) && puppy.hasPendingPraise()
                )
                .stream()
                .min(Comparator.comparingDouble(player::distanceToSqr))
                .orElse(null);
        if (praisedGuardian != null) {
            praisedGuardian.answerPraise(player, accepts);
            return 1;
        }

        // Only untamed puppies count here, so a player cannot re-tame or dismiss one that already
        // has an owner.
        PuppyGirlEntity guardian = player.level().getEntitiesOfClass(
                        PuppyGirlEntity.class,
                        new AABB(player.blockPosition()).inflate(INVITATION_RANGE),
                        puppy -> !puppy.isTame()
                )
                .stream()
                .min(Comparator.comparingDouble(player::distanceToSqr))
                .orElse(null);

        if (guardian == null) {
            player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.no_nearby_puppy"));
            return 0;
        }

        // yes tames to the command sender; no sends the puppy walking away but leaves it untamed,
        // so it can still be invited again.
        if (accepts) {
            guardian.tame(player);
            player.sendSystemMessage(Component.translatable("message.everfaith-puppy-guardian-xbyver3s.company_accepted"));
        } else {
            guardian.walkAwaySadlyFrom(player);
        }
        return 1;
    }
}

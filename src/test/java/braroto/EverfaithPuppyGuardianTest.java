/*
 * Tests the puppy guardian mod end to end on a small fake server. Main.start runs the mod's entry
 * points once, and before each test the player joins and the level's first entity is taken as the
 * puppy. Each test acts as a player would: it runs the puppyguardian command, uses items on the
 * puppy, ticks the level or makes the puppy attack. It then checks the chat key the player got
 * last, and that key must also exist in the English lang file.
 */
package braroto;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

import org.junit.jupiter.api.*;

class EverfaithPuppyGuardianTest {
    private static final String ASSETS = "/assets/everfaith-puppy-guardian-xbyver3s/";
    /**
     * These are instance fields, and JUnit by default makes a new instance for each test, so every
     * test gets a fresh level, player and message list.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(this.level);
    private PuppyGirlEntity puppy;

    @BeforeAll
    static void loadMod() throws Exception {
        // The command dispatcher in Main is static, so commands registered here once serve every
        // test.
        Main.start();
    }

    @BeforeEach
    void join() {
        Main.join(this.player);
        // This relies on the join having put the puppy first in the level's entity list; any other
        // entity fails the cast.
        this.puppy = (PuppyGirlEntity) this.level.entities.get(0);
    }

    private int answer(String word, String key) throws Exception {
        // This is the command's own result, which tests expect to be 0 when no puppy is in reach.
        int result = Main.run(this.player, "puppyguardian " + word);
        this.assertSaid(key);
        return result;
    }

    private void assertSaid(String key) {
        // Only the newest message is compared, so an action that sends nothing still passes if the
        // previous key is the one expected. An empty message list throws.
        String said = this.player.messages.get(this.player.messages.size() - 1).key();
        assertEquals("message.everfaith-puppy-guardian-xbyver3s." + key, said);
        assertTrue(Main.readJson(ASSETS + "lang/en_us.json").has(said));
    }

    private void use(Items item, String key) {
        // The stack holds one item, so an item the puppy consumes leaves the hand empty.
        this.player.mainHandItem = new ItemStack(item, 1);
        this.puppy.mobInteract(this.player, InteractionHand.MAIN_HAND);
        this.assertSaid(key);
    }

    private void kill(int zombies, Entity victim) {
        // The update step swaps in a new Zombie after each victim dies, so the given victim is the
        // first counted kill: kill(12, player) fells one player and then eleven zombies.
        for (int i = 0; i < zombies; i++, victim = new Zombie(this.level)) {
            // Hits repeat until health reaches zero, which only ends if the puppy's attack damage
            // is positive.
            while (victim.isAlive()) {
                this.puppy.doHurtTarget(this.level, victim);
            }
        }
    }

    @Test
    void loadedModWelcomesAJoiningPlayerWithOnePuppy() {
        assertSaid("company_choices");
        // BlockPos floors each coordinate, so any x and z from 1 up to but not including 2 match.
        assertEquals(new BlockPos(1, 0, 1), this.puppy.blockPosition());
        assertTrue(Main.readJson(ASSETS + "lang/en_us.json").has(this.puppy.customName.key()));
        // A second join must not spawn another puppy but must still send the welcome, which gives
        // one entity and two messages.
        Main.join(this.player);
        assertEquals(List.of(1, 2), List.of(this.level.entities.size(), this.player.messages.size()));
    }

    @Test
    void answersTameOrSendAwayTheNearPuppy() throws Exception {
        this.answer("no", "sad_goodbye");
        // Saying no makes the puppy walk off toward 8,0,8 without removing it, so the next yes can
        // still tame it.
        assertEquals(new BlockPos(8, 0, 8), this.puppy.getNavigation().targetPos);
        this.answer("yes", "company_accepted");
        assertTrue(this.puppy.isOwnedBy(this.player));
        this.player.teleportTo(-20, 0, 0);
        // Twenty blocks away the command finds no puppy and returns 0.
        assertEquals(0, this.answer("yes", "no_nearby_puppy"));
    }

    @Test
    void usedByHandOrBoneAndHoldsOnlyBetterWeapons() {
        this.use(Items.AIR, "company_choices");
        this.use(Items.BONE, "bone_tamed");
        // The second bone is a treat and gets consumed, which empties the one-item hand.
        this.use(Items.BONE, "bone_treat");
        assertTrue(this.player.mainHandItem.isEmpty());
        // An empty hand without sneaking on the tame puppy leaves the last key at bone_treat.
        this.use(Items.AIR, "bone_treat");
        this.player.shiftKeyDown = true;
        this.use(Items.AIR, "pet");
        // Petting makes exactly one sendParticles call.
        assertEquals(1, this.level.particles.size());
        // With nothing in its own hand, the puppy accepts exactly the items whose attack damage is
        // positive.
        for (Items item : Items.values()) {
            assertEquals(item.attackDamage > 0, this.puppy.canHoldItem(new ItemStack(item, 1)));
        }
        // While holding a wooden sword, the puppy takes an iron axe but refuses an iron hoe.
        this.puppy.mainHandItem = new ItemStack(Items.WOODEN_SWORD, 1);
        assertTrue(this.puppy.canHoldItem(new ItemStack(Items.IRON_AXE, 1)));
        assertFalse(this.puppy.canHoldItem(new ItemStack(Items.IRON_HOE, 1)));
    }

    @Test
    void followsAndSleepsBesideTheOwner() throws Exception {
        this.answer("yes", "company_accepted");
        // Each tick moves the owner another 40 blocks along x. The puppy must be within 0.5
        // squared distance only after the 1st and the 102nd tick, that is when i is 0 or 101.
        for (int i = 0; i <= 101; i++) {
            this.player.teleportTo(i * 40 + 40, 0, 0);
            this.level.tick();
            assertEquals(i % 101 == 0, this.puppy.distanceToSqr(this.player) <= 0.5);
        }
        assertSaid("dont_leave_me_alone");
        this.player.setPose(Pose.SLEEPING);
        this.level.tick();
        assertSaid("sleep_beside");
        // The owner ends at x = 101 * 40 + 40 = 4080 with z = 0, so an x + z of 4081.3 puts the
        // puppy 1.3 ahead in sum.
        assertTrue(this.puppy.orderedToSit && this.puppy.getPose() == Pose.SLEEPING && this.puppy.getX() + this.puppy.getZ() == 4081.3);
        this.player.setPose(Pose.STANDING);
        this.level.tick();
        assertSaid("good_morning");
        assertFalse(this.puppy.orderedToSit || this.puppy.getPose() == Pose.SLEEPING);
    }

    @Test
    void asksForPraiseOnTheTwelfthEnemyKilledWhileTame() throws Exception {
        this.kill(12, new Zombie(this.level));
        this.answer("yes", "company_accepted");
        // Kills made before taming do not count. Here one player and then eleven zombies die, and
        // the prompt waits for the next zombie, the twelfth enemy, so the player kill does not
        // count.
        this.kill(12, new ServerPlayer(this.level));
        assertSaid("company_accepted");
        this.kill(1, new Zombie(this.level));
        assertSaid("praise_choices");
        this.answer("yes", "praise_yes");
        // The values follow Attributes.values() order. 0.34 * 1.15 is a base of 0.34 with one
        // non-additive modifier of 0.15, which Entity.getAttributeValue applies as a factor of
        // 1.15.
        assertEquals(List.of(40.0, 0.34 * 1.15, 10.0), Arrays.stream(Attributes.values()).map(this.puppy::getAttributeValue).toList());
        // Once praise is answered there is nothing left to reply to, and the command returns 0.
        assertEquals(0, this.answer("no", "no_nearby_puppy"));
    }

    @Test
    void savesAndLoadsItsStateAndPraiseCanBeDeclined() throws Exception {
        this.puppy.tame(this.player);
        // The loaded flags restore a pending prompt, so the no below is accepted without any new
        // kills.
        this.puppy.readAdditionalSaveData(new ValueInput(Map.of("EnemyVictories", 12, "PraisePromptShown", true, "SleepingBesideOwner", true)));
        this.answer("no", "praise_no");
        Map<String, Object> written = new HashMap<>();
        this.puppy.addAdditionalSaveData(new ValueOutput(written));
        // Declining adds PraiseAnswered to the saved values, and attack damage stays at 6.0.
        assertEquals(Map.of("EnemyVictories", 12, "PraisePromptShown", true, "PraiseAnswered", true, "SleepingBesideOwner", true), written);
        assertEquals(6.0, this.puppy.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void cannotBeHurtOrLost() {
        // Both parts must be false: the hit is refused, and the puppy reports itself invulnerable.
        assertFalse(this.puppy.hurtServer(this.level, null, 1000) || !this.puppy.isInvulnerableTo(this.level, null));
        this.puppy.die(null);
        // die leaves the puppy in the level, and even a squared distance of 1e9 does not despawn
        // it.
        assertTrue(this.level.entities.contains(this.puppy) && !this.puppy.removeWhenFarAway(1e9));
    }

    @Test
    void barksAndIsDrawnSleepingOrWalking() {
        assertEquals(EverfaithPuppyGuardian.FEMININE_WOLF_BARK, this.puppy.getAmbientSound());
        assertTrue(Main.readJson(ASSETS + "sounds.json").has("feminine_wolf_bark"));
        assertNotNull(Main.class.getResource(ASSETS + "sounds/feminine_wolf_bark.ogg"));
        PuppyGirlRenderer renderer = (PuppyGirlRenderer) EntityRendererRegistry.PROVIDERS.get(EverfaithPuppyGuardian.PUPPY_GIRL).create(null);
        HumanoidRenderState state = renderer.createRenderState();
        PoseStack poseStack = new PoseStack();
        renderer.scale(state, poseStack);
        state.walkAnimationPos = 1.0F;
        renderer.model.setupAnim(state);
        // The tail rotation is read before the sleeping setup, since setupAnim runs again on the
        // same model.
        float tailSway = renderer.model.body.getChild("tail").yRot;
        state.pose = Pose.SLEEPING;
        renderer.model.setupAnim(state);
        // The expected values are the y scale after scale(), the tail's yaw while walking, and the
        // right ear's roll while sleeping.
        assertEquals(List.of(0.38F, 0.23965381F, 0.48F), List.of(poseStack.scale[1], tailSway, renderer.model.head.getChild("right_ear").zRot));
    }
}

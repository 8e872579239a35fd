/*
 * Tests AttackWithLeaderGoal, which has a minion take the target its leader minion attacks,
 * together with the saved fields the goal depends on. Before each test TestGame.start runs, and a
 * leader minion at the origin and a player target five blocks away are placed. Minions are built
 * from NBT, as a loaded one would be, naming the player as owner and optionally a leader UUID and
 * a combat policy. Most checks ask a new goal directly whether it would start; the first test
 * leaves this to the world tick.
 */
package com.example.entity.ai.goal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.TestGame;
import com.example.entity.ModEntities;
import com.example.entity.custom.MinionCombatPolicy;
import com.example.entity.custom.MinionEntity;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AttackWithLeaderGoalTest {
    @TempDir
    static Path gameDir;

    MinionEntity leader;
    class_3222 target;

    @BeforeEach
    void startGame() {
        TestGame.start(gameDir);
        leader = minion(null, null);
        target = new class_3222(Main.world);
        target.method_5814(5, 0, 0);
        Main.world.method_8649(target);
        Main.act("tick 3");
    }

    /** A minion loaded from NBT, as a summon or a saved world gives it, owned by the player. */
    private static MinionEntity minion(UUID leader, String policy) {
        class_2487 nbt = new class_2487();
        nbt.method_25927("Owner", Main.player.method_5667());
        if (leader != null) {
            nbt.method_25927("Leader", leader);
        }
        if (policy != null) {
            nbt.method_10582("CombatPolicy", policy);
        }
        // Built from NBT like a loaded minion, then added to the world, where a follower's Leader
        // UUID has to find it.
        MinionEntity minion = ModEntities.MINION.method_5883(Main.world);
        minion.method_5651(nbt);
        Main.world.method_8649(minion);
        return minion;
    }

    private MinionEntity follower() {
        return minion(leader.method_5667(), null);
    }

    /**
     * Sets the leader's target with method_6114, then asks a new goal for the follower whether it
     * would start (method_6264). Using a new goal for each call keeps one check's record of
     * followed attacks out of the next.
     */
    private boolean joins(MinionEntity follower, class_1297 attacked) {
        leader.method_6114(attacked);
        return new AttackWithLeaderGoal(follower).method_6264();
    }

    @Test
    void aFollowerTakesItsLeadersNewTargetOnTheWorldTick() {
        MinionEntity follower = follower();
        leader.method_6114(target);
        Main.act("tick");
        assertSame(target, follower.method_5968());
        assertNull(leader.method_5968(), "a minion without a leader follows no one");

        // method_31472 marks the target removed, so it no longer counts as alive.
        target.method_31472();
        Main.act("tick");
        assertNull(follower.method_5968(), "the goal lets go of a dead target");
    }

    @Test
    void aSavedMinionKeepsItsPolicyLeaderAndOwner() {
        MinionEntity reloaded = ModEntities.MINION.method_5883(Main.world);
        // A round trip through NBT: the saved tag restores the policy, the leader link and the
        // owner. A minion made without NBT defaults to AGGRESSIVE.
        reloaded.method_5651(minion(leader.method_5667(), "DEFENSIVE").method_5647(new class_2487()));
        assertSame(MinionCombatPolicy.DEFENSIVE, reloaded.getCombatPolicy());
        assertSame(leader, reloaded.resolveLeader());
        assertTrue(reloaded.method_6181());
        assertSame(MinionCombatPolicy.AGGRESSIVE, ModEntities.MINION.method_5883(Main.world).getCombatPolicy());
    }

    @Test
    void onlyFightingPoliciesJoin() {
        assertFalse(joins(minion(leader.method_5667(), "PASSIVE"), target));
        assertFalse(joins(minion(leader.method_5667(), "DEFENSIVE"), target));
        assertTrue(joins(minion(leader.method_5667(), "AGGRESSIVE"), target));
    }

    @Test
    void aFollowerNeedsAResolvableLeaderAndMustBeTamedAndStanding() {
        assertFalse(joins(minion(null, null), target));
        // A random UUID resolves to no entity, and the player's UUID resolves to one that is not a
        // minion.
        assertFalse(joins(minion(UUID.randomUUID(), null), target));
        assertFalse(joins(minion(Main.player.method_5667(), null), target), "a leader that is no minion");

        MinionEntity untamed = follower();
        untamed.method_6173(false, false);
        assertFalse(joins(untamed, target));

        MinionEntity sitting = follower();
        sitting.method_24346(true);
        assertFalse(joins(sitting, target));
    }

    @Test
    void eachLeaderAttackIsFollowedOnce() {
        AttackWithLeaderGoal goal = new AttackWithLeaderGoal(follower());
        leader.method_6114(target);
        assertTrue(goal.method_6264());
        goal.method_6269();
        assertFalse(goal.method_6264());

        // After method_6269 starts the goal, the same attack no longer qualifies. Once the world
        // ticks and the leader sets the target again, that counts as a new attack.
        Main.act("tick");
        leader.method_6114(target);
        assertTrue(goal.method_6264());
    }

    @Test
    void minionsNeverTurnOnMinionsNorChaseBeyondSixteenBlocks() {
        MinionEntity follower = follower();
        assertFalse(joins(follower, follower()));

        // At x 17 the target is 17 blocks from the follower at the origin: 289 squared, past 16² =
        // 256.
        target.method_5814(17, 0, 0);
        assertFalse(joins(follower, target));

        // The target is now only 3 from the follower, but the leader at z 16.5 is 16.5 from the
        // follower and √(9 + 272.25) ≈ 16.8 from the target. Being near the follower alone is not
        // enough.
        target.method_5814(3, 0, 0);
        leader.method_5814(0, 0, 16.5);
        assertFalse(joins(follower, target));
    }
}

package com.example.entity.custom;

import com.example.entity.ai.goal.AttackWithLeaderGoal;

import java.util.UUID;

import net.minecraft.class_1277;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * A tamed helper that follows a leader minion into its fights. Its combat policy and leader are
 * kept in its NBT; its inventory counts towards a blueprint's material estimate.
 */
public class MinionEntity extends class_1321 {
    private static final String COMBAT_POLICY_KEY = "CombatPolicy";
    private static final String LEADER_KEY = "Leader";

    private final class_1277 inventory = new class_1277(9);
    private MinionCombatPolicy combatPolicy = MinionCombatPolicy.AGGRESSIVE;
    private UUID leaderUuid;

    public MinionEntity(class_1299<? extends MinionEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(1, new AttackWithLeaderGoal(this));
    }

    public MinionCombatPolicy getCombatPolicy() {
        return combatPolicy;
    }

    public boolean hasLeader() {
        return leaderUuid != null;
    }

    /** Null when the leader is absent, not a minion, or when called on the client. */
    public MinionEntity resolveLeader() {
        if (leaderUuid != null && method_37908() instanceof class_3218 world && world.method_14190(leaderUuid) instanceof MinionEntity leader) {
            return leader;
        }
        return null;
    }

    /** Minions never turn on minions. */
    public boolean isTargetAllowed(class_1299<?> type) {
        return type != method_5864();
    }

    public class_1277 getInventory() {
        return inventory;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10582(COMBAT_POLICY_KEY, combatPolicy.name());
        if (leaderUuid != null) {
            nbt.method_25927(LEADER_KEY, leaderUuid);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545(COMBAT_POLICY_KEY)) {
            combatPolicy = MinionCombatPolicy.valueOf(nbt.method_10558(COMBAT_POLICY_KEY));
        }
        leaderUuid = nbt.method_25928(LEADER_KEY) ? nbt.method_25926(LEADER_KEY) : null;
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return false;
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }
}

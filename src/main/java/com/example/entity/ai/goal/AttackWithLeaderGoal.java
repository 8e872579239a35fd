/*
 * Makes a minion join its leader's fight: the start check reads the leader's current target and
 * attack time, and starting hands that target to the minion and stores the time so the same attack
 * is not followed twice.
 */
package com.example.entity.ai.goal;

import com.example.entity.custom.MinionCombatPolicy;
import com.example.entity.custom.MinionEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_4051;

public class AttackWithLeaderGoal extends class_1405 {
	private final MinionEntity minion;
	private class_1309 attacking;
	/**
	 * Leader's method_6083 value when last followed; it starts at 0, so a leader reporting 0 is
	 * not followed until that value changes.
	 */
	private int lastAttackTime;

	public AttackWithLeaderGoal(MinionEntity minion) {
		super(minion, false);
		this.minion = minion;
		method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	@Override
	public boolean method_6264() {
		// PASSIVE and DEFENSIVE minions never join a leader's attack.
		if (minion.getCombatPolicy() == MinionCombatPolicy.PASSIVE || minion.getCombatPolicy() == MinionCombatPolicy.DEFENSIVE) {
			return false;
		}
		if (!minion.hasLeader() || !minion.method_6181() || minion.method_24345()) {
			return false;
		}
		MinionEntity leader = minion.resolveLeader();
		if (leader == null || !leader.method_5805()) {
			return false;
		}

		// Only join in when the leader has made a new attack since the last one we followed
		attacking = leader.method_6052();
		int leaderAttackTime = leader.method_6083();
		if (leaderAttackTime == lastAttackTime || !method_6328(attacking, class_4051.field_18092)) {
			return false;
		}
		// A null target skips the type filter here.
		if (attacking != null && !minion.isTargetAllowed(attacking.method_5864())) {
			return false;
		}

		// Squared distances: both leader and target must be within 16 blocks
		if (minion.method_5858(leader) > 256 || minion.method_5858(attacking) > 256) {
			return false;
		}
		return true;
	}

	@Override
	public void method_6269() {
		// Reuses the target stored by method_6264, so that check must run first.
		field_6660.method_5980(attacking);
		MinionEntity leader = minion.resolveLeader();
		if (leader != null) {
			// Storing this makes method_6264 refuse the same leader attack again.
			lastAttackTime = leader.method_6083();
		}
		super.method_6269();
	}
}

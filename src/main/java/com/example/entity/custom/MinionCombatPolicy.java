/*
 * The combat stances a minion can have, stored by name in its NBT.
 */
package com.example.entity.custom;

public enum MinionCombatPolicy {
    PASSIVE,
    DEFENSIVE,
    AGGRESSIVE
}

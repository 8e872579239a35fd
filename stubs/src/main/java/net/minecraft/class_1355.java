// Stand-in of Minecraft 1.21.1's GoalSelector (see README): plain, only what this project calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private final List<class_1352> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    /**
     * Priority is ignored and goals run in the order they were added, unlike Minecraft, which uses
     * priority to settle control conflicts.
     */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(goal);
    }

    public void method_6275() {
        for (class_1352 goal : goals) {
            if (running.contains(goal)) {
                if (!goal.method_6266()) {
                    goal.method_6270();
                    running.remove(goal);
                }
            } else if (goal.method_6264()) {
                goal.method_6269();
                running.add(goal);
            }
        }
        running.forEach(class_1352::method_6268);
    }
}

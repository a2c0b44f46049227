// Stand-in for GoalSelector: ticks its goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {

	private final Map<Integer, Goal> goals = new TreeMap<>();

	public void addGoal(int priority, Goal goal) { goals.put(priority, goal); }
	public void tick() { goals.values().forEach(Goal::tick); }
}

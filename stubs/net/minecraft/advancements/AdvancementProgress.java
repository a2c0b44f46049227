// Stand-in for AdvancementProgress.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {

	private final List<String> remaining;

	public AdvancementProgress(List<String> criteria) { remaining = new ArrayList<>(criteria); }
	public Iterable<String> getRemainingCriteria() { return new ArrayList<>(remaining); }
	public boolean grant(String criterion) { return remaining.remove(criterion); }
	public boolean isDone() { return remaining.isEmpty(); }
}

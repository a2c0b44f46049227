// Stand-in for FormattedCharSequence: coloured characters.
package net.minecraft.util;

import java.util.*;
import net.minecraft.network.chat.*;

/**
 * A list of single-character runs, not the real sink-based interface.
 */
public record FormattedCharSequence(List<Run> runs) {
	public record Run(String text, Integer color) {}

	public static FormattedCharSequence of(Component c) {
		var runs = new ArrayList<Run>();
		add(c, null, runs);
		return new FormattedCharSequence(runs);
	}

	// Own text, then the siblings'; colour inherited.
	static void add(Component c, Integer color, List<Run> out) {
		Integer k = c.getStyle().color() != null ? c.getStyle().color() : color;
		var sibs = ((MutableComponent) c).getSiblings();
		String s = c.getString();
		for (var x : sibs) s = s.substring(0, s.length() - x.getString().length());
		s.chars().forEach(ch -> out.add(new Run("" + (char) ch, k)));
		sibs.forEach(x -> add(x, k, out));
	}
}

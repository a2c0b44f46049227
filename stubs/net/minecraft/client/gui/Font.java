// Stand-in for Font: text width and wrapping.
package net.minecraft.client.gui;

import java.awt.font.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class Font {
	static final java.awt.Font AWT = new java.awt.Font("SansSerif", 0, 9);
	static final FontRenderContext FRC = new FontRenderContext(null, false, false);

	/**
	 * Widths come from a 9-point AWT SansSerif font, so they differ from the game's glyph widths.
	 */
	public int width(String s) { return (int) AWT.getStringBounds(s, FRC).getWidth(); }
	public int width(Component c) { return width(c.getString()); }

	public String plainSubstrByWidth(String s, int max) {
		while (width(s) > max) s = s.substring(0, s.length() - 1);
		return s;
	}

	// Breaks at spaces; no newlines.
	public List<FormattedCharSequence> split(Component text, int max) {
		var cs = FormattedCharSequence.of(text).runs();
		var lines = new ArrayList<FormattedCharSequence>();
		if (cs.isEmpty()) return lines;
		var m = new LineBreakMeasurer(new java.text.AttributedString(text.getString(), Map.of(TextAttribute.FONT, AWT)).getIterator(), FRC);
		for (int a = 0; a < cs.size(); a = m.getPosition()) {
			m.nextLayout(max);
			lines.add(new FormattedCharSequence(cs.subList(a, m.getPosition())));
		}
		return lines;
	}
}

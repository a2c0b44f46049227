// Stand-in for MutableComponent: a component that styles and appends in place.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {

	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public String getKey() { return key; }

	public List<Component> getSiblings() { return siblings; }

	@Override
	public Style getStyle() { return style; }

	public MutableComponent withColor(int rgb) {
		style = style.withColor(rgb);
		return this;
	}

	public MutableComponent withStyle(ChatFormatting... formats) {
		style = style.applyFormats(formats);
		return this;
	}

	public MutableComponent append(String s) { return append(Component.literal(s)); }

	public MutableComponent append(Component c) {
		siblings.add(c);
		return this;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent c = new MutableComponent(text, key, args);
		c.siblings.addAll(siblings);
		c.style = style;
		return c;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		if (text != null) {
			sb.append(text);
		} else {
			Object[] shown = new Object[args.length];
			for (int i = 0; i < args.length; i++) {
				shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
			}
			String pattern = Language.getInstance().getOrDefault(key);
			try {
				sb.append(String.format(pattern.replace("%d", "%s"), shown));
			} catch (IllegalFormatException e) {
				sb.append(pattern);
			}
		}
		for (Component s : siblings) {
			sb.append(s.getString());
		}
		return sb.toString();
	}

	/**
	 * toString gives the shown text here, whereas Minecraft's gives a debug form naming the
	 * contents, style and siblings.
	 */
	@Override
	public String toString() { return getString(); }
}

// Stand-in for Style: a colour and formats.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

/**
 * Only colour and formats; real Style also keeps click, hover and font.
 */
public record Style(Integer color, Set<ChatFormatting> formats) {

	public static final Style EMPTY = new Style(null, Set.of());

	public Style withColor(int rgb) { return new Style(rgb & 0xFFFFFF, formats); }

	public Style applyFormats(ChatFormatting... add) {
		Integer c = color;
		Set<ChatFormatting> f = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
		for (ChatFormatting a : add) {
			if (a.isColor()) c = a.getColor();
			else f.add(a);
		}
		return new Style(c, f);
	}
}

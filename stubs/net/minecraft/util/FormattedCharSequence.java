// Stand-in for Minecraft's FormattedCharSequence: a line of text as styled runs, what Font.split gives.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public record FormattedCharSequence(List<Run> runs) {

    public static final FormattedCharSequence EMPTY = new FormattedCharSequence(List.of());

    public record Run(String text, Style style) {
    }

    public static FormattedCharSequence forward(String text, Style style) {
        return new FormattedCharSequence(List.of(new Run(text, style)));
    }

    /** A component flattened to runs: each part's own text in its style, inherited from its parent. */
    public static FormattedCharSequence of(Component component) {
        List<Run> runs = new ArrayList<>();
        flatten(component, Style.EMPTY, runs);
        return new FormattedCharSequence(runs);
    }

    private static void flatten(Component c, Style parent, List<Run> out) {
        Style own = c.getStyle();
        Set<ChatFormatting> formats = new HashSet<>(parent.formats());
        formats.addAll(own.formats());
        Style style = new Style(own.color() != null ? own.color() : parent.color(), formats);
        List<Component> siblings = c instanceof MutableComponent m ? m.getSiblings() : List.of();
        String text = c.getString();
        int tail = 0;
        for (Component s : siblings) {
            tail += s.getString().length();
        }
        if (text.length() > tail) {
            out.add(new Run(text.substring(0, text.length() - tail), style));
        }
        for (Component s : siblings) {
            flatten(s, style, out);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        runs.forEach(r -> sb.append(r.text()));
        return sb.toString();
    }
}

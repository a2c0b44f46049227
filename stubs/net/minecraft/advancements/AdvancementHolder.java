// Stand-in for AdvancementHolder: an advancement's id, title and criteria, read from its data file.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Component title, List<String> criteria) {
}

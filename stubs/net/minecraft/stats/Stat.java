// Stand-in for Stat.
package net.minecraft.stats;

import net.minecraft.resources.Identifier;

public record Stat(Identifier id) {
}

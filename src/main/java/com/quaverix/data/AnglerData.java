/*
 * Holds one player's angling record as an immutable value, with a Codec for saved data and a
 * StreamCodec built from that same Codec for the network. Each with* method copies the map it
 * changes into a HashMap, edits the copy and freezes it again with Map.copyOf. It then returns a
 * new record, so the original instance is never altered and can be shared.
 */
package com.quaverix.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** Per-player journal, upgrade levels, total earnings and leap count. */
public record AnglerData(
        Map<String, JournalEntry> journal,
        Map<String, Integer> upgrades,
        long totalEarned,
        int leapsShot) {

    /**
     * One species' journal line: how many were caught, plus the heaviest weight and largest size
     * seen so far.
     */
    public record JournalEntry(int count, int bestGrams, int bestSize) {
        public static final Codec<JournalEntry> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("count").forGetter(JournalEntry::count),
                Codec.INT.fieldOf("best_grams").forGetter(JournalEntry::bestGrams),
                Codec.INT.fieldOf("best_size").forGetter(JournalEntry::bestSize)
        ).apply(i, JournalEntry::new));
    }

    public static final AnglerData EMPTY = new AnglerData(Map.of(), Map.of(), 0L, 0);

    /**
     * Every field is optional with an empty or zero default, so data missing any key still
     * decodes. The stored keys are "earned" and "leaps", not the accessor names.
     */
    public static final Codec<AnglerData> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.unboundedMap(Codec.STRING, JournalEntry.CODEC)
                    .optionalFieldOf("journal", Map.of()).forGetter(AnglerData::journal),
            Codec.unboundedMap(Codec.STRING, Codec.INT)
                    .optionalFieldOf("upgrades", Map.of()).forGetter(AnglerData::upgrades),
            Codec.LONG.optionalFieldOf("earned", 0L).forGetter(AnglerData::totalEarned),
            Codec.INT.optionalFieldOf("leaps", 0).forGetter(AnglerData::leapsShot)
    ).apply(i, AnglerData::new));

    /**
     * Built from CODEC, so the network form carries the same fields as the saved form.
     */
    public static final StreamCodec<ByteBuf, AnglerData> STREAM_CODEC = ByteBufCodecs.fromCodec(CODEC);

    /**
     * An upgrade that was never bought reads as level 0.
     */
    public int upgrade(String id) {
        return upgrades.getOrDefault(id, 0);
    }

    public boolean hasCaught(String species) {
        return journal.containsKey(species);
    }

    public AnglerData withCatch(String species, int grams, int size) {
        Map<String, JournalEntry> j = new HashMap<>(journal);
        JournalEntry old = j.get(species);
        if (old == null) {
            j.put(species, new JournalEntry(1, grams, size));
        } else {
            // Best weight and best size are kept separately, so they can come from different
            // catches. Example: old (2, 500, 3) plus a catch of 400 g, size 4 gives (3, 500, 4).
            j.put(species, new JournalEntry(old.count() + 1, Math.max(old.bestGrams(), grams), Math.max(old.bestSize(), size)));
        }
        // Map.copyOf stores an unmodifiable map, which keeps the record immutable.
        return new AnglerData(Map.copyOf(j), upgrades, totalEarned, leapsShot);
    }

    public AnglerData withUpgrade(String id, int level) {
        Map<String, Integer> u = new HashMap<>(upgrades);
        // Replaces the stored level rather than adding to it.
        u.put(id, level);
        return new AnglerData(journal, Map.copyOf(u), totalEarned, leapsShot);
    }

    public AnglerData withEarned(long delta) {
        return new AnglerData(journal, upgrades, totalEarned + delta, leapsShot);
    }

    public AnglerData withLeapShot() {
        return new AnglerData(journal, upgrades, totalEarned, leapsShot + 1);
    }
}

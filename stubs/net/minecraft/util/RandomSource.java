// Stand-in for RandomSource, over java.util.Random; seeded from the world seed, so a session replays alike.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

	Random SEEDS = new Random(Long.getLong("seed", 2));

	float nextFloat();

	int nextInt(int bound);

	double nextDouble();

	static RandomSource create() {
		Random r = new Random(SEEDS.nextLong());
		return new RandomSource() {
			@Override
			public float nextFloat() { return r.nextFloat(); }

			@Override
			public int nextInt(int bound) { return r.nextInt(bound); }

			@Override
			public double nextDouble() { return r.nextDouble(); }
		};
	}
}

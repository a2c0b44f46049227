// Stand-in for RandomSource, over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

	float nextFloat();

	int nextInt(int bound);

	double nextDouble();

	static RandomSource create() {
		Random r = new Random();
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

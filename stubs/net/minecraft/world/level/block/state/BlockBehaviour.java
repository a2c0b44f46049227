// Stand-in for BlockBehaviour: holds the block Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {

	public static class Properties {
		public ResourceKey<Block> id;
		public float strength;
		public Fluid fluid = Fluids.EMPTY;
		public boolean air;

		public static Properties of() { return new Properties(); }

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}

		public Properties strength(float strength) {
			this.strength = strength;
			return this;
		}

		/**
		 * The game's liquid() takes no argument; its blocks supply their fluid states themselves.
		 */
		public Properties liquid(Fluid fluid) {
			this.fluid = fluid;
			return this;
		}

		public Properties air() {
			air = true;
			return this;
		}
	}
}

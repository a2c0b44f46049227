// Stand-in for Level: blocks in a map over a default column, biome, time, weather, entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.*;

public class Level {

	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_end"));

	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

	protected static class State {
		public State() {
		}

		public final Map<BlockPos, BlockState> blocks = new HashMap<>();
		Holder<Biome> biome;
		public long dayTime = 1000;
		boolean raining;
		boolean thundering;
	}

	protected final ResourceKey<Level> dimension;
	protected final State state;
	private final boolean clientSide;
	protected final RandomSource random = RandomSource.create();
	protected final List<Entity> entities = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, State state, boolean clientSide) {
		this.dimension = dimension;
		this.state = state;
		this.clientSide = clientSide;
	}

	public boolean isClientSide() { return clientSide; }
	public RandomSource getRandom() { return random; }
	public ResourceKey<Level> dimension() { return dimension; }
	public MinecraftServer getServer() { return MinecraftServer.getInstance(); }

	public int getSeaLevel() { return dimension == NETHER ? 31 : 62; }
	public int getMaxY() { return dimension == NETHER ? 127 : 319; }

	/** The default column: overworld stone, water to sea level, air; nether netherrack under a lava sea; end stone. */
	protected BlockState column(int y) {
		Block b;
		if (dimension == NETHER) b = y <= 10 ? Blocks.NETHERRACK : y <= 31 ? Blocks.LAVA : Blocks.AIR;
		else if (dimension == END) b = y <= 60 ? Blocks.END_STONE : Blocks.AIR;
		else b = y <= 40 ? Blocks.STONE : y <= 62 ? Blocks.WATER : Blocks.AIR;
		return b.defaultBlockState();
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState s = state.blocks.get(pos);
		return s != null ? s : column(pos.getY());
	}

	/**
	 * Flags are ignored and no neighbour updates or block events happen, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState s, int flags) {
		state.blocks.put(pos.immutable(), s);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState s) { return setBlock(pos, s, 3); }
	public boolean removeBlock(BlockPos pos, boolean moving) { return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState()); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxY(); y > -64; y--) {
			BlockState s = getBlockState(new BlockPos(x, y, z));
			if (type == Heightmap.Types.OCEAN_FLOOR ? s.isSolid() : !s.isAir()) return y + 1;
		}
		return -64;
	}

	public boolean canSeeSky(BlockPos pos) {
		return pos.getY() >= getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ());
	}

	/**
	 * Always null here; Minecraft returns the chunk at that position.
	 */
	public Object getChunk(BlockPos pos) { return null; }

	/** Walks the ray in small steps and stops at the first solid block. */
	public BlockHitResult clip(ClipContext ctx) {
		Vec3 d = ctx.to().subtract(ctx.from());
		int steps = (int) Math.ceil(d.length() / 0.05);
		for (int i = 0; i <= steps; i++) {
			Vec3 at = ctx.from().add(d.scale((double) i / Math.max(1, steps)));
			BlockPos pos = BlockPos.containing(at);
			BlockState s = getBlockState(pos);
			if (s.isSolid() || ctx.fluid() != ClipContext.Fluid.NONE && !s.getFluidState().isEmpty()) {
				return new BlockHitResult(at, false);
			}
		}
		return new BlockHitResult(ctx.to(), true);
	}

	/**
	 * The position is ignored: one biome covers the whole level, unlike Minecraft.
	 */
	public Holder<Biome> getBiome(BlockPos pos) {
		if (state.biome != null) return state.biome;
		return Biomes.ALL.get((dimension == NETHER ? Biomes.NETHER_WASTES : dimension == END ? Biomes.THE_END : Biomes.OCEAN).identifier());
	}

	public void setBiome(Holder<Biome> biome) { state.biome = biome; }

	public void setDayTime(long time) { state.dayTime = time; }
	public boolean isBrightOutside() { return dimension == OVERWORLD && state.dayTime % 24000 < 12000; }
	public boolean isRaining() { return state.raining; }
	public boolean isThundering() { return state.thundering; }

	public void setWeather(boolean raining, boolean thundering) {
		state.raining = raining || thundering;
		state.thundering = thundering;
	}

	public boolean isRainingAt(BlockPos pos) { return isRaining() && canSeeSky(pos); }
	/**
	 * Always (0, 64, 0) here, whatever the world's own spawn.
	 */
	public LevelData.RespawnData getRespawnData() { return new LevelData.RespawnData(new BlockPos(0, 64, 0)); }
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

	/**
	 * Adds nothing and returns false, so spawned entities never show up in getEntities; Minecraft
	 * adds them.
	 */
	public boolean addFreshEntity(Entity entity) { return false; }
	public List<Entity> getEntities() { return entities; }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities) {
			if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) out.add(e);
		}
		return out;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		List<T> out = new ArrayList<>();
		for (Entity e : getEntities(null, box, type::isInstance)) out.add(type.cast(e));
		return out;
	}

	/**
	 * Does nothing in this stub.
	 */
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void addParticle(Object particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	/** Hurts living things in reach; blocks are left whole (the mod only uses ExplosionInteraction.NONE). */
	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4f, 1f);
		Vec3 c = new Vec3(x, y, z);
		for (LivingEntity e : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(radius * 2))) {
			double f = 1 - e.position().distanceTo(c) / (radius * 2);
			if (f > 0 && this instanceof net.minecraft.server.level.ServerLevel sl) {
				// How much of the target the blast can see is not counted here, as Minecraft does.
				e.hurtServer(sl, e.damageSources().explosion(source), (float) ((f * f + f) * 3.5 * radius + 1));
			}
		}
	}
}

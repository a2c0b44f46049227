// Stand-in for ServerLevel: ticks entities, fires entity load, reports sounds near the player.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {

	private final Level clientView;

	public ServerLevel(ResourceKey<Level> dimension) {
		super(dimension, new State(), false);
		clientView = new Level(dimension, state, true) {
		};
	}

	/** The client's view of this level: the same blocks, time and weather; no entities of its own. */
	public Level clientView() { return clientView; }

	@Override
	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		return true;
	}

	public void removeEntity(Entity entity) { entities.remove(entity); }

	public void tick() {
		for (Entity e : new ArrayList<>(entities)) {
			if (!e.isRemoved()) e.tick();
		}
		entities.removeIf(Entity::isRemoved);
		state.dayTime++;
	}

	@Override
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		for (ServerPlayer p : getServer().getPlayerList().getPlayers()) {
			if (p.level() == this && p.position().distanceTo(new Vec3(x, y, z)) <= 16 * Math.max(1, volume)) {
				// Only prints here, where Minecraft sends a sound packet to each nearby player.
				MinecraftServer.print("[sound] " + sound.location());
			}
		}
	}

	public int sendParticles(ParticleOptions particle, double x, double y, double z, int count,
							 double dx, double dy, double dz, double speed) {
		// Nothing is sent in this stub, which returns the requested count; Minecraft returns how
		// many players the particles went to.
		return count;
	}

	public int sendParticles(ParticleOptions particle, boolean force, boolean important, double x, double y, double z,
							 int count, double dx, double dy, double dz, double speed) {
		return count;
	}

	@Override
	public String toString() {
		return dimension.identifier() + " (" + BuiltInRegistries.ENTITY_TYPE.keySet().size() + " entity types)";
	}
}

// Stand-in for Enemy marker.
package net.minecraft.world.entity.monster;

public interface Enemy {
}

// Stand-in for FishingRodItem: cast a hook, use again to reel it in.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {

	public FishingRodItem(Properties properties) { super(properties); }

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack rod = player.getItemInHand(hand);
		if (player.fishing != null) {
			if (!level.isClientSide()) {
				rod.hurtAndBreak(player.fishing.retrieve(rod), player, hand.asEquipmentSlot());
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FISHING_BOBBER_RETRIEVE,
						SoundSource.NEUTRAL, 1.0f, 0.4f);
			}
		} else if (level instanceof ServerLevel) {
			level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FISHING_BOBBER_THROW,
					SoundSource.NEUTRAL, 0.5f, 0.4f);
			// Lure speed and luck are always 0 here, where Minecraft takes them from the rod's
			// enchantments.
			level.addFreshEntity(new FishingHook(player, level, 0, 0));
		}
		return InteractionResult.SUCCESS;
	}
}

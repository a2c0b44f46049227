/*
 * Right-clicking throws one stick of dynamite: the server spawns a ThrownDynamite aimed along the
 * player's view, and the item is taken from the hand on both sides.
 */
package com.quaverix.item;

import com.quaverix.entity.ThrownDynamite;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Fishing dynamite: thrown like a snowball, one stick per throw. */
public class DynamiteItem extends Item {

    public DynamiteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW,
                SoundSource.PLAYERS, 0.5f, 0.4f);
        // Spawning stays on the server; the client gets the entity from the server.
        if (!level.isClientSide()) {
            ThrownDynamite dynamite = new ThrownDynamite(level, player);
            // The 0.0f is an offset added to the pitch, 1.2 the launch speed and 1.0 the random
            // spread.
            dynamite.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.2f, 1.0f);
            level.addFreshEntity(dynamite);
        }
        // consume skips players with infinite materials, such as creative ones, so their stack
        // stays full.
        player.getItemInHand(hand).consume(1, player);
        return InteractionResult.SUCCESS;
    }
}

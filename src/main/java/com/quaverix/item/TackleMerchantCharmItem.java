/*
 * On the server, the charm spawns a tackle merchant up to two blocks ahead of the player at the
 * player's height, then uses up one charm.
 */
package com.quaverix.item;

import com.quaverix.entity.TackleMerchant;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Summons a tackle merchant beside the player; the charm is spent. */
public class TackleMerchantCharmItem extends Item {

    public TackleMerchantCharmItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level instanceof ServerLevel server) {
            // Pitch shrinks the view's x and z by its cosine: looking level places the merchant
            // two blocks out, looking straight down places it almost at the player.
            Vec3 look = player.getViewVector(1.0f);
            TackleMerchant.spawn(server, player.position().add(look.x * 2, 0, look.z * 2));
            player.getItemInHand(hand).consume(1, player);
        }
        return InteractionResult.SUCCESS;
    }
}

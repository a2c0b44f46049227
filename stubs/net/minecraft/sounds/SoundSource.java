// Stand-in for SoundSource.
package net.minecraft.sounds;

public enum SoundSource { MASTER, NEUTRAL, PLAYERS, HOSTILE, BLOCKS }

// Stand-in for ByteBufCodecs: var-ints, UTF-8 strings, booleans, and codecs sent as JSON text.
package net.minecraft.network.codec;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public final class ByteBufCodecs {
	private ByteBufCodecs() {}

	public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, v) -> {
		int value = v;
		while ((value & ~0x7F) != 0) {
			buf.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buf.writeByte(value);
	}, buf -> {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = buf.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	});

	/**
	 * No length limit here, unlike the real string codec.
	 */
	public static final StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		VAR_INT.encode(buf, bytes.length);
		buf.writeBytes(bytes);
	}, buf -> {
		byte[] bytes = new byte[VAR_INT.decode(buf)];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	});

	public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

	public static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) {
		// Sends the codec's JSON as a string; the real codec goes through NBT.
		return StreamCodec.of((buf, v) -> STRING_UTF8.encode(buf, codec.encode(v).toString()),
				buf -> codec.decode(JsonParser.parseString(STRING_UTF8.decode(buf))));
	}
}

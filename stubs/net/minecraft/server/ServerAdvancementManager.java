// Stand-in for ServerAdvancementManager: reads data/<ns>/advancement/<path>.json on first use.
package net.minecraft.server;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ServerAdvancementManager {

	private final Map<Identifier, AdvancementHolder> loaded = new HashMap<>();

	/**
	 * Parses each file on first request; the real manager loads every advancement at data reload.
	 */
	public AdvancementHolder get(Identifier id) {
		return loaded.computeIfAbsent(id, k -> {
			String path = "data/" + k.getNamespace() + "/advancement/" + k.getPath() + ".json";
			try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
				if (in == null) return null;
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				JsonObject title = json.getAsJsonObject("display").getAsJsonObject("title");
				return new AdvancementHolder(k, Component.translatable(title.get("translate").getAsString()),
						new ArrayList<>(json.getAsJsonObject("criteria").keySet()));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}

// Stand-in for Language: the en_us lang files of all mods on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Language {

	private static Language instance;
	private final Map<String, String> lines = new HashMap<>();

	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			try {
				for (String ns : new String[]{"quaverix", "minecraft"}) {
					Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
					while (urls.hasMoreElements()) {
						try (InputStreamReader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
							JsonParser.parseReader(r).getAsJsonObject().entrySet()
									.forEach(e -> instance.lines.put(e.getKey(), e.getValue().getAsString()));
						}
					}
				}
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	public boolean has(String key) { return lines.containsKey(key); }

	/** The line for a key; vanilla names the stand-in has no lang file for are made from the id. */
	public String getOrDefault(String key) {
		String line = lines.get(key);
		if (line != null) return line;
		if (key.matches("(item|block|entity)[.]minecraft[.].*|container[.].*")) {
			StringBuilder sb = new StringBuilder();
			for (String w : key.substring(key.lastIndexOf('.') + 1).split("_")) {
				sb.append(sb.isEmpty() ? "" : " ").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
			}
			return sb.toString();
		}
		return key;
	}
}

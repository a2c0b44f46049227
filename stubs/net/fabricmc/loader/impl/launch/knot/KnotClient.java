// Stand-in for Fabric Loader's Knot client launcher: reads fabric.mod.json, applies mixins, runs entrypoints, starts the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.slf4j.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public final class KnotClient {
	private static final Logger LOG = LoggerFactory.getLogger("Fabric Loader");
	private static final ClassLoader LOADER = KnotClient.class.getClassLoader();
	private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
			"org/objectweb/", "org/slf4j/", "com/google/", "net/bytebuddy/", "org/junit/", "org/apache/", "net/fabricmc/loader/"};
	static Instrumentation inst;
	private static boolean booted;
	private static Throwable bootError;
	private static volatile Throwable transformError;

	public static void main(String[] args) throws Throwable {
		// The entrypoints run before the game's main here, where Fabric Loader calls them during
		// the game's own startup.
		boot();
		try {
			Class.forName("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** Loads the mods on the classpath once: their mixins, then the "main", then the "client" entrypoints. */
	public static synchronized void boot() {
		if (booted) {
			if (bootError != null) throw new IllegalStateException("the Fabric Loader stand-in failed to boot", bootError);
			return;
		}
		booted = true;
		try {
			List<JsonObject> mods = new ArrayList<>();
			// Every fabric.mod.json on the classpath is taken as it is, with none of the
			// dependency and version checks that Fabric Loader makes.
			for (URL url : Collections.list(LOADER.getResources("fabric.mod.json")))
				try (var r = new InputStreamReader(url.openStream(), "UTF-8")) {
					mods.add(JsonParser.parseReader(r).getAsJsonObject());
				}
			LOG.info("Loading {} mod(s): {}", mods.size(), mods.stream().map(m -> m.get("id").getAsString()).toList());
			setUpMixin(mods.stream().flatMap(m -> strings(m.get("mixins"), "config").stream()).toList());
			for (String kind : List.of("main", "client")) for (JsonObject m : mods) {
				JsonObject eps = m.getAsJsonObject("entrypoints");
				for (String c : strings(eps == null ? null : eps.get(kind), "value")) {
					LOG.info("Entrypoint {}: {}", kind, c);
					// Only a class name with a no-argument constructor works here; Fabric Loader's
					// entrypoints also accept Class::member references.
					Object o = Class.forName(c, true, LOADER).getDeclaredConstructor().newInstance();
					if (kind.equals("main")) ((ModInitializer) o).onInitialize();
					else ((ClientModInitializer) o).onInitializeClient();
				}
			}
		} catch (RuntimeException | Error e) {
			bootError = e;
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(bootError = e);
		}
	}

	private static void setUpMixin(List<String> configs) throws Exception {
		// Mixins are applied by a Java agent's class transformer, where Knot loads game classes
		// through its own class loader.
		inst = ByteBuddyAgent.install();
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (String c : configs) {
			LOG.info("Mixin config: {}", c);
			Mixins.addConfiguration(c);
		}
		List<Config> added = new ArrayList<>(Mixins.getConfigs()); // the transformer empties that set
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer mixin = MixinServiceKnot.factory.createTransformer();
		ClassWriter empty = new ClassWriter(0);
		empty.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, "knot/Empty", null, "java/lang/Object", null);
		mixin.transformClassBytes("knot.Empty", "knot.Empty", empty.toByteArray()); // config errors throw here
		inst.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader l, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
				if (name == null || l == null || old != null) return null;
				for (String p : SKIP) if (name.startsWith(p)) return null;
				try {
					byte[] out = mixin.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
					return out == bytes ? null : out;
				} catch (Throwable t) { // the JVM would ignore it and load the class as it was: print it, fail the load
					LOG.error("Mixin failed on {}, so it does not load", name, t);
					transformError = t;
					return new byte[1];
				}
			}
		});
		// load the targets now: a mixin that misses its target fails the start, not the first use
		for (Config c : added) for (String t : c.getConfig().getTargets()) {
			String n = t.replace('/', '.');
			try {
				Class.forName(n, false, LOADER);
			} catch (Throwable e) {
				Throwable cause = transformError != null ? transformError : e, root = cause;
				while (root.getCause() != null) root = root.getCause();
				throw new IllegalStateException("Mixin target " + n + " failed to load: " + root, cause);
			}
			LOG.info("Mixin config {} applied to {}", c.getName(), n);
		}
	}

	private static List<String> strings(JsonElement e, String key) { // ["a", {"key": "b"}] -> [a, b]
		List<String> out = new ArrayList<>();
		if (e != null) for (JsonElement x : e.getAsJsonArray())
			out.add((x.isJsonObject() ? x.getAsJsonObject().get(key) : x).getAsString());
		return out;
	}
}

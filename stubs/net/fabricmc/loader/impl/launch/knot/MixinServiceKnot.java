// Stand-in for Fabric Loader's MixinServiceKnot: the Mixin service over the plain classpath class loader.
package net.fabricmc.loader.impl.launch.knot;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class MixinServiceKnot extends MixinServiceAbstract
		implements IClassProvider, IClassBytecodeProvider, IClassTracker, IGlobalPropertyService {
	private static final ClassLoader LOADER = MixinServiceKnot.class.getClassLoader();
	private static final Map<String, Object> PROPS = Collections.synchronizedMap(new HashMap<>());
	static IMixinTransformerFactory factory;

	record Key(String name) implements IPropertyKey {}

	@Override public String getName() { return "Knot (stand-in)"; }
	@Override public boolean isValid() { return true; }
	@Override public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_22; }
	@Override public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory f) factory = f;
		super.offer(internal);
	}
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return this; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	@Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
		return Class.forName(name, init, LOADER);
	}
	@Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
		return findClass(name, init);
	}

	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}
	@Override public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException {
		return getClassNode(name, run, 0);
	}
	/**
	 * The run flag is ignored in this stub, so the bytes always come straight from the classpath
	 * resource. Fabric Loader's Knot can instead hand back the transformed bytes when that flag is
	 * true.
	 */
	@Override public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
		try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, flags);
			return node;
		}
	}

	@Override public void registerInvalidClass(String name) {}
	@Override public boolean isClassLoaded(String name) { // so a target loaded too early is an error, not skipped
		for (Class<?> c : KnotClient.inst.getAllLoadedClasses()) if (c.getName().equals(name.replace('/', '.'))) return true;
		return false;
	}
	@Override public String getClassRestrictions(String name) { return ""; }

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@SuppressWarnings("unchecked")
	@Override public <T> T getProperty(IPropertyKey key) { return (T) PROPS.get(((Key) key).name()); }
	@Override public void setProperty(IPropertyKey key, Object value) { PROPS.put(((Key) key).name(), value); }
	@Override public <T> T getProperty(IPropertyKey key, T def) {
		T v = getProperty(key);
		return v != null ? v : def;
	}
	@Override public String getPropertyString(IPropertyKey key, String def) {
		return Objects.toString(PROPS.get(((Key) key).name()), def);
	}
}

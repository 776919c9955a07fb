// Stand-in for Forge's Mixin bootstrap: a java agent applying the MixinConfigs configs with the real Mixin.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import java.util.jar.*;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent implements ClassFileTransformer {
	// Nothing here can be a mixin target, and passing it through Mixin would only slow start-up.
	private static final List<String> SKIPPED = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
			"org.spongepowered.", "org.objectweb.asm.", "com.google.", MixinAgent.class.getPackageName() + ".");
	// Mixin drops a config from Mixins.getConfigs() once it has selected it, so the packages are kept from the start
	// (before selection, when Mixin has not yet put the trailing dot on them).
	private static final Map<String, String> PACKAGES = new HashMap<>();
	private static final Map<String, List<String>> APPLIED = new LinkedHashMap<>();

	private final IMixinTransformer transformer;

	private MixinAgent(IMixinTransformer transformer) {
		this.transformer = transformer;
	}

	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		MixinBootstrap.init();
		Enumeration<URL> manifests = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			try (InputStream in = manifests.nextElement().openStream()) {
				String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
				for (String config : configs == null ? new String[0] : configs.split(",")) {
					if (!config.isBlank()) {
						Mixins.addConfiguration(config.trim());
					}
				}
			}
		}
		for (Config config : Mixins.getConfigs()) {
			PACKAGES.put(config.getName(), config.getConfig().getMixinPackage() + ".");
		}
		instrumentation.addTransformer(new MixinAgent(((MixinAgentService) MixinService.getService()).start()));
	}

	// For each transformed class, the mixins applied to it in the order Mixin applied them.
	public static Map<String, List<String>> applied() {
		synchronized (APPLIED) {
			return new LinkedHashMap<>(APPLIED);
		}
	}

	// Mixin's own record of applied mixins (ClassInfo.getAppliedMixins) is kept on the mixin, not on the target,
	// so the audit trail is used instead; it names a mixin "config:name from mod id".
	static void applied(String target, String mixin) {
		int colon = mixin.indexOf(':');
		String name = mixin.substring(colon + 1, mixin.indexOf(' ', colon));
		synchronized (APPLIED) {
			APPLIED.computeIfAbsent(target, key -> new ArrayList<>()).add(PACKAGES.get(mixin.substring(0, colon)) + name);
		}
	}

	@Override
	public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
			ProtectionDomain domain, byte[] bytes) {
		// Classes of the boot class loader are the JDK's.
		if (loader == null || className == null) {
			return null;
		}
		String name = className.replace('/', '.');
		if (SKIPPED.stream().anyMatch(name::startsWith)) {
			return null;
		}
		try {
			return transformer.transformClassBytes(name, name, bytes);
		} catch (Throwable t) {
			// The JVM would swallow this and load the class unchanged; a half-mixed game is worse than none.
			System.err.println("MixinAgent: failed to transform " + name);
			t.printStackTrace();
			Runtime.getRuntime().halt(1);
			return null;
		}
	}
}

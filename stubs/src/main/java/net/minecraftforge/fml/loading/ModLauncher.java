// Stand-in for Forge loading the mods on a client: reads mods.toml, finds the @Mod and subscriber classes,
// constructs the mod, posts the client registration events and draws one HUD frame. MixinAgent applies the mixins.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import net.dalmelin.jcraft.api.*;
import net.dalmelin.jcraft.client.gui.hud.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;

/**
 * Loads the mods on the class path once, posts only the renderer and particle-provider
 * registration events, and draws one HUD frame; boot caches the result, and main prints it along
 * with the mixins that MixinAgent applied.
 */
public final class ModLauncher {
	private static Boot boot;

	private ModLauncher() {
	}

	public static void main(String[] args) {
		Boot loaded = boot();
		loaded.mods().forEach(mod -> System.out.println("Loaded mod " + mod.get("modId") + " " + mod.get("version") + " (" + mod.get("displayName") + ")"));
		for (ResourceKey<?> key : List.of(Registries.f_256840_, Registries.f_256890_, JRegistries.MOVE_TYPE_REGISTRY_KEY,
				Registries.f_256939_, JRegistries.STAND_TYPE_REGISTRY_KEY)) {
			@SuppressWarnings("unchecked") final Registry<?> registry = Registry.of((ResourceKey<Registry<Object>>) key);
			registry.entries().keySet().forEach(id -> System.out.println("Registered " + key.m_135782_().m_135815_() + " " + id));
		}
		loaded.renderers().forEach((type, renderer) -> System.out.println("Renderer for " + type + ": " + renderer));
		loaded.particleProviders().forEach((type, provider) -> System.out.println("Particle provider for " + idOf(type) + ": " + provider.getClass().getName()));
		System.out.println("HUD frame drew " + loaded.hudIcons().size() + " icons: " + loaded.hudIcons());
		MixinAgent.applied().forEach((target, mixins) -> System.out.println("Mixins applied to " + target + ": " + mixins));
	}

	// Loads the mods once in this JVM; later calls return the same result.
	public static synchronized Boot boot() {
		if (boot != null) {
			return boot;
		}
		List<Config> mods = new ArrayList<>();
		IEventBus bus = new IEventBus();
		try {
			var tomls = ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements()) {
				URL toml = tomls.nextElement();
				try (InputStream in = toml.openStream()) {
					mods.addAll(new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).<List<Config>>get("mods"));
				}
				List<Class<?>> annotated = annotatedClasses(toml);
				// Every mods.toml shares one bus, unlike Forge, which gives each mod its own mod
				// event bus.
				FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
				for (Class<?> type : annotated) {
					Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
					// Only MOD-bus subscribers for the client are registered; FORGE-bus
					// subscribers are skipped, whereas Forge registers them on its game event bus.
					if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(Dist.CLIENT)) {
						bus.register(type);
					}
				}
				for (Class<?> type : annotated) {
					if (type.isAnnotationPresent(Mod.class)) {
						type.getDeclaredConstructor().newInstance();
					}
				}
			}
		} catch (IOException | ReflectiveOperationException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Could not load the mods", e);
		}
		EntityRenderersEvent.RegisterRenderers renderers = bus.post(new EntityRenderersEvent.RegisterRenderers());
		RegisterParticleProvidersEvent particles = bus.post(new RegisterParticleProvidersEvent(ModLauncher::spriteSet));
		Map<EntityType<?>, EntityRenderer<?>> built = new LinkedHashMap<>();
		renderers.renderers.forEach((type, provider) -> built.put(type, provider.m_174009_(new EntityRendererProvider.Context())));
		// As the game does at start-up: its items exist, and the client draws its HUD.
		new TridentItem();
		GuiGraphics hud = new GuiGraphics();
		// A single frame is drawn with a partial tick of 0, unlike the game, which draws the HUD
		// every frame.
		JCraftAbilityHud.render(hud, 0.0f);
		boot = new Boot(mods, built, particles.providers, hud.drawn);
		return boot;
	}

	// The classes beside this mods.toml that name Forge's @Mod annotations, loaded without being
	// initialised; the others, the mixins among them, are not loaded at all.
	private static List<Class<?>> annotatedClasses(URL toml) throws IOException, ReflectiveOperationException, java.net.URISyntaxException {
		Path root = "jar".equals(toml.getProtocol())
				? FileSystems.newFileSystem(Path.of(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI())).getPath("/")
				: Path.of(toml.toURI()).getParent().getParent();
		List<Class<?>> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
					String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
					found.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
				}
			}
		}
		return found;
	}

	// The sprites named by the type's particle JSON, assets/NS/particles/PATH.json; each texture must
	// exist under textures/particle.
	private static SpriteSet spriteSet(ParticleType<?> type) {
		ResourceLocation id = idOf(type);
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		for (JsonElement texture : JsonParser.parseString(resource("assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json"))
				.getAsJsonObject().getAsJsonArray("textures")) {
			ResourceLocation name = new ResourceLocation(texture.getAsString());
			resource("assets/" + name.m_135827_() + "/textures/particle/" + name.m_135815_() + ".png");
			sprites.add(new TextureAtlasSprite(name));
		}
		return random -> sprites.get((int) (random.m_188500_() * sprites.size()));
	}

	private static ResourceLocation idOf(ParticleType<?> type) {
		return Registry.of(Registries.f_256890_).entries().entrySet().stream()
				.filter(entry -> entry.getValue() == type).findFirst().orElseThrow().getKey();
	}

	private static String resource(String path) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
			if (in == null) {
				throw new IllegalStateException("Missing resource " + path);
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public record Boot(List<Config> mods, Map<EntityType<?>, EntityRenderer<?>> renderers,
					   Map<ParticleType<?>, ParticleProvider<?>> particleProviders, List<ResourceLocation> hudIcons) {
	}
}

/*
 * Checks what loading the mod leaves behind: entries under its namespace in several registries,
 * the stand's attributes and move order, both Heavy Rain config options defaulting to true, the
 * renderer and particle provider the boot built, and which mixin the launcher's agent applied to
 * each target class. BOOT is created once, when the class is loaded, so every test reads the same
 * boot result. The config test flips an option and restores it in finally, so the default-true
 * check in the other test still holds whatever order the tests run in.
 */
package net.dalmelin.jcraft_nr;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import dev.architectury.registry.level.entity.*;
import net.dalmelin.jcraft.api.*;
import net.dalmelin.jcraft.api.attack.enums.*;
import net.dalmelin.jcraft.client.renderer.entity.stands.*;
import net.dalmelin.jcraft.common.config.*;
import net.dalmelin.jcraft_nr.client.particle.*;
import net.dalmelin.jcraft_nr.client.renderer.*;
import net.dalmelin.jcraft_nr.common.config.*;
import net.dalmelin.jcraft_nr.common.entity.stand.*;
import net.dalmelin.jcraft_nr.registry.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraftforge.fml.loading.*;

import org.junit.jupiter.api.*;

class LoadingTest {
	private static final ModLauncher.Boot BOOT = ModLauncher.boot();

	/**
	 * Each name is looked up through JCraftNR.id, so it must exist in the mod's own namespace. The
	 * failure message carries both the key and the name, so a failure names the exact missing
	 * entry.
	 */
	private static <T> void assertRegistered(ResourceKey<Registry<T>> key, String... names) {
		for (String name : names) {
			assertNotNull(Registry.of(key).m_7745_(JCraftNR.id(name)), key + " " + name);
		}
	}

	@Test
	void constructingTheModRegistersEverythingUnderItsNamespace() {
		assertRegistered(Registries.f_256840_, "derecho", "heavy_rain");
		assertRegistered(Registries.f_256890_, "nr_rain");
		assertRegistered(JRegistries.MOVE_TYPE_REGISTRY_KEY, "heavy_rain", "derecho");
		assertRegistered(Registries.f_256939_, "november_rain");
		assertRegistered(JRegistries.STAND_TYPE_REGISTRY_KEY, "november_rain");
		assertNotNull(EntityAttributeRegistry.get(NREntityTypeRegistry.NOVEMBER_RAIN.get()));
		// Comparing lists asserts the key order of the move map as well as its contents, so
		// reordering the move set's entries fails here.
		assertEquals(List.of(MoveClass.LIGHT, MoveClass.HEAVY, MoveClass.BARRAGE, MoveClass.SPECIAL1, MoveClass.UTILITY, MoveClass.ULTIMATE),
				List.copyOf(NovemberRainEntity.MOVE_SET.getMoveMap().entries().keySet()));
		for (String option : List.of("heavy_rain_world_effects", "heavy_rain_riptide")) {
			assertEquals(true, JServerConfig.get(JCraftNR.id(option)).getValue(), option);
		}
	}

	@Test
	void configAnswersTheServerConfigValue() {
		// The finally block puts the option back to true, the default the first test asserts.
		JServerConfig.get(JCraftNR.id("heavy_rain_riptide")).setValue(false);
		try {
			assertFalse(NRConfig.heavyRainRiptide());
			assertTrue(NRConfig.heavyRainWorldEffects());
		} finally {
			JServerConfig.get(JCraftNR.id("heavy_rain_riptide")).setValue(true);
		}
	}

	@Test
	void bootBuildsTheRendererAndParticleProviderAndAppliesTheMixins() {
		StandEntityRenderer<?> renderer = (StandEntityRenderer<?>) BOOT.renderers().get(NREntityTypeRegistry.NOVEMBER_RAIN.get());
		assertInstanceOf(NovemberRainRenderer.class, renderer);
		assertEquals(NRStandTypeRegistry.NOVEMBER_RAIN.get(), renderer.getStandType());
		assertInstanceOf(NRRainParticle.Factory.class, BOOT.particleProviders().get(NRParticleTypeRegistry.NR_RAIN.get()));
		assertEquals(List.of("net.dalmelin.jcraft_nr.forge.mixin.client.JCraftAbilityHudMixin"),
				MixinAgent.applied().get("net.dalmelin.jcraft.client.gui.hud.JCraftAbilityHud"));
		assertEquals(List.of("net.dalmelin.jcraft_nr.forge.mixin.TridentItemMixin"),
				MixinAgent.applied().get("net.minecraft.world.item.TridentItem"));
	}
}

/*
 * Builds the two server-config switches for heavy rain at class load and reads them back by
 * reflection, so the code works against whichever BooleanOption class is on the classpath. The API
 * class takes ResourceLocation ids; the legacy class takes camel-case strings built by
 * toCamelCase. The static parts run top to bottom: JServerConfig.init(), then the class lookups,
 * then option creation. Callers read values only through the two accessors, which fall back to
 * true when reflection fails or the value is not a Boolean.
 */
package net.dalmelin.jcraft_nr.common.config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.dalmelin.jcraft.common.config.JServerConfig;
import net.dalmelin.jcraft_nr.JCraftNR;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("unused")
public final class NRConfig {
    private NRConfig() {
    }

    /**
     * Typed as Object because the option class is chosen at run time; read only through
     * getBooleanValue.
     */
    public static final Object HEAVY_RAIN_WORLD_EFFECTS;
    public static final Object HEAVY_RAIN_RIPTIDE;

    private static final String API_BOOLEAN_OPTION = "net.dalmelin.jcraft.api.serverconfig.BooleanOption";
    private static final String LEGACY_BOOLEAN_OPTION = "net.dalmelin.jcraft.common.config.BooleanOption";
    private static final String MOJMAP_RESOURCE_LOCATION = "net.minecraft.resources.ResourceLocation";
    private static final String INTERMEDIARY_RESOURCE_LOCATION = "net.minecraft.class_2960";

    // The server config has to be initialized before any option is created
    static {
        JServerConfig.init();
    }

    private static final ResourceLocation NOVEMBER_RAIN = JCraftNR.id("november_rain");

    /**
     * Choosing the API class here decides both the constructor shape and whether
     * RESOURCE_LOCATION_CLASS is needed at all.
     */
    private static final boolean API_CONFIG_AVAILABLE = isClassAvailable(API_BOOLEAN_OPTION);
    private static final Class<?> BOOLEAN_OPTION_CLASS = classFor(API_CONFIG_AVAILABLE ? API_BOOLEAN_OPTION : LEGACY_BOOLEAN_OPTION);
    /**
     * The names are tried in order, mapped name first; null in legacy mode is never used, since
     * only the API branch of createBooleanOption reads it.
     */
    private static final Class<?> RESOURCE_LOCATION_CLASS = API_CONFIG_AVAILABLE
            ? classForFirstAvailable(MOJMAP_RESOURCE_LOCATION, INTERMEDIARY_RESOURCE_LOCATION)
            : null;

    static {
        // Static initializers run in textual order, so the config init and the class lookups above
        // are already done here; a failure thrown below surfaces as an ExceptionInInitializerError
        // when NRConfig is first used.
        HEAVY_RAIN_WORLD_EFFECTS = createBooleanOption("heavy_rain_world_effects", "november_rain", true);
        HEAVY_RAIN_RIPTIDE = createBooleanOption("heavy_rain_riptide", "november_rain", true);
    }

    public static boolean heavyRainWorldEffects() {
        return getBooleanValue(HEAVY_RAIN_WORLD_EFFECTS, true);
    }

    public static boolean heavyRainRiptide() {
        return getBooleanValue(HEAVY_RAIN_RIPTIDE, true);
    }

    /**
     * Empty on purpose: calling any static method forces the static initializers above to run if
     * they have not yet.
     */
    public static void init() {
    }

    @SuppressWarnings("SameParameterValue")
    private static Object createBooleanOption(String key, String category, boolean defaultValue) {
        if (API_CONFIG_AVAILABLE) {
            // For example, key "heavy_rain_riptide" becomes JCraftNR.id("heavy_rain_riptide"), and
            // the category is wrapped the same way.
            return newInstance(BOOLEAN_OPTION_CLASS,
                    new Class<?>[]{RESOURCE_LOCATION_CLASS, RESOURCE_LOCATION_CLASS, boolean.class},
                    JCraftNR.id(key), JCraftNR.id(category), defaultValue);
        }

        // Legacy form: "heavy_rain_world_effects" becomes "heavyRainWorldEffects", and
        // "november_rain" becomes "novemberRain".
        return newInstance(BOOLEAN_OPTION_CLASS,
                new Class<?>[]{String.class, String.class, boolean.class},
                toCamelCase(key), toCamelCase(category), defaultValue);
    }

    private static boolean getBooleanValue(Object option, boolean fallback) {
        try {
            // A missing public getValue, a failing invoke or a non-Boolean result all yield the
            // fallback instead of throwing.
            Method getValue = option.getClass().getMethod("getValue");
            Object value = getValue.invoke(option);
            return value instanceof Boolean bool ? bool : fallback;
        } catch (ReflectiveOperationException ignored) {
            return fallback;
        }
    }

    /**
     * Each underscore is dropped and upper-cases the next character: "a__b" gives "aB", and a
     * trailing underscore just disappears.
     */
    private static String toCamelCase(String path) {
        StringBuilder result = new StringBuilder();
        boolean upper = false;

        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);

            if (c == '_') {
                upper = true;
                continue;
            }

            if (upper) {
                result.append(Character.toUpperCase(c));
                upper = false;
            } else {
                result.append(c);
            }
        }

        return result.toString();
    }

    private static boolean isClassAvailable(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            throw new IllegalStateException("Could not find config class " + name, exception);
        }
    }

    /**
     * Returns the first name that loads, so earlier names win; throws only when every name fails.
     */
    private static Class<?> classForFirstAvailable(String... names) {
        for (String name : names) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException ignored) {}
        }

        throw new IllegalStateException("Could not find a Minecraft resource location class");
    }

    private static Object newInstance(Class<?> type, Class<?>[] parameterTypes, Object... args) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor(parameterTypes);
            // Lets non-public constructors be used; any reflective failure is rethrown as
            // IllegalStateException with the type name.
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not create config option " + type.getName(), exception);
        }
    }
}

/*
 * Reports which platform target is active by returning one constant string, the same value on
 * every call.
 */
package architectury_inject_jcraftnovemberrainaddon_common_e467ec3ec6034e6e8f970e70b39c8e67_5d5ac0e300bc047a36bbaf66251b5a2ce10bda7794834f78eee46e61ef89c19djcraftnovemberrainaddoncommon100devjar;

@SuppressWarnings("unused")
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}

package unnamed;

/**
 * The app asks for no runtime permission, so there is no request to answer.
 */
public class PermissionHelper {

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

/*
 * Has no fields or methods; AppHelperFactory.create returns fresh instances of it.
 */
package unnamed;

public class AppHelper {
}

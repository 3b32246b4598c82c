package unnamed;

/** Whether a screen class is marked @RequiresLogin. */
public class LoginChecker {
    public static boolean requiresLogin(String className) {
        try {
            return Class.forName(className).isAnnotationPresent(RequiresLogin.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

package unnamed;

/** The shared repository manager. */
public class ManagerFactory {
    public static RepositoryManager getRepositoryManager() { return AppConfig.getRepositoryManager(); }
}

/*
 * Wraps a presenter's local group load as a Runnable, so UserGroupPresenter.loadUserGroups can
 * post it with RxThreadUtils.runOnIO.
 */
package unnamed;

/**
 * 从本地获取数据
 */
final class LocalUserGroupTask implements Runnable {

    private final UserGroupPresenter presenter;

    private LocalUserGroupTask(UserGroupPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable of(UserGroupPresenter presenter) {
        return new LocalUserGroupTask(presenter);
    }

    @Override
    public void run() {
        presenter.loadLocalUserGroups();
    }
}

package unnamed;

public abstract class SessionHolder {

    protected Session session;
    /**
     * Starts false; once marked it is never reset, since no method clears it.
     */
    private boolean isDestroyed = false;

    public final Session getSession() {
        return this.session;
    }

    public final void markCompleted() {
        this.isDestroyed = true;
    }

    public final boolean isCompleted() {
        return this.isDestroyed;
    }
}

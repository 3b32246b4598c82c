package unnamed;

/** Basketball player-statistics types (简体); getValue() is the server's type code. */
public enum RepositoryType {
    得分(1), 篮板(2), 助攻(3), 抢断(4), 盖帽(5);

    final int value;

    RepositoryType(int value) { this.value = value; }

    public int getValue() { return value; }
}

package unnamed;

/** Basketball player-statistics types (繁體); getValue() is the server's type code. */
public enum RepositoryTypeTraditional {
    得分(1), 籃板(2), 助攻(3), 搶斷(4), 蓋帽(5);

    final int value;

    RepositoryTypeTraditional(int value) { this.value = value; }

    public int getValue() { return value; }
}

/*
 * Ranking entry whose natural order is sortWeight ascending, kept apart from the displayed rank.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * 带排序权重的排名, rank 为 null 时排名记为0且排在最后
 *
 */
public class RankItem implements Comparable {
    private int sortWeight;
    private int rank;
    private String type;

    public RankItem(String type, Integer rank) {
        this.type = type;
        if (rank != null) {
            // A known rank sorts by its own value, e.g. rank 3 gets weight 3 and comes before rank
            // 5.
            this.sortWeight = this.rank = rank;
        } else {
            this.rank = 0;
            // The MAX_VALUE weight places unranked items after every ranked one.
            this.sortWeight = Integer.MAX_VALUE;
        }
    }

    public String getType() {
        return type;
    }

    public int getRank() {
        return rank;
    }

    public int getSortWeight() {
        return sortWeight;
    }

    @Override
    public String toString() {
        return "Rank{" +
                "type='" + type + '\'' +
                ", rank=" + rank +
                ", sortWeight=" + sortWeight +
                '}';
    }

    @Override
    public int compareTo(@NonNull Object another) {
        // Any argument that is not a RankItem throws ClassCastException.
        return compareSortWeight((RankItem) another);
    }

    public int compareSortWeight(@NonNull RankItem another) {
        // A negative result means this item sorts first, e.g. rank 2 against a null rank gives 2 -
        // MAX_VALUE; two unranked items compare as 0.
        return sortWeight - another.getSortWeight();
    }
}

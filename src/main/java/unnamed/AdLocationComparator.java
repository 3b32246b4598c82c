/*
 * Shared comparator that orders ads by their numeric location through AdManager.compareByLocation;
 * it holds no fields, so the single instance can be reused by any sort.
 */
package unnamed;

import com.braviro.bobo.protocol.advertisement.PBAd;

import java.util.Comparator;

final class AdLocationComparator implements Comparator {
	private static final AdLocationComparator instance = new AdLocationComparator();

	private AdLocationComparator() { }

	public static Comparator getInstance() { return AdLocationComparator.instance; }

	@Override public int compare(Object o1, Object o2) {
		return AdManager.compareByLocation((PBAd) o1, (PBAd) o2);
	}
}

/*
 * Pairs an empty list view type with a list presenter that only inherits Detachable.
 */
package unnamed;

public interface ListContracts {

    interface ListPresenter extends Detachable {

    }

    interface ListView {

    }
}

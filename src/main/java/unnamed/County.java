/*
 * Address node carrying only a name, used as the children of City.
 */
package unnamed;

public class County extends AddressNode{
    public County() {
        super();
    }
}

/*
 * Serializable base holding one mutable name, extended by Province, City and County nodes.
 */
package unnamed;

import java.io.Serializable;

public class AddressNode implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name=name;
    }
}

/*
 * Immutable serializable longitude and latitude pair; Lombok generates the getters, value-based
 * equals and hashCode, toString, and a constructor taking longitude then latitude.
 */
package unnamed;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class LocationInfo implements Serializable {
    private double longitude;
    private double latitude;
}

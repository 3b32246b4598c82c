/*
 * Mutable AppEvent holding one PBMatch, null until assigned.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBMatch;

public class MatchHolder implements AppEvent {
    public PBMatch match;
}

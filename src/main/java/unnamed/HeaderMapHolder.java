/*
 * Holds one Map reference exactly as passed to the constructor.
 */
package unnamed;

import java.util.Map;

public final class HeaderMapHolder {
    public final Map map;

    public HeaderMapHolder(Map map) {
        this.map = map;
    }
}

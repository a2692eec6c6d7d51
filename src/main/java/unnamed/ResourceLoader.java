/*
 * Loads resource entries from text, with flags for mandatory handling and for including children,
 * and may throw ResourceException.
 */
package unnamed;

import java.util.List;

public interface ResourceLoader {
    IndexedFunction DEFAULT_FACTORY = new IndexedFunction(24);

    List<ResourceEntry> loadEntries(String text, boolean isMandatory, boolean includeChildren)
            throws ResourceQueries.ResourceException;
}

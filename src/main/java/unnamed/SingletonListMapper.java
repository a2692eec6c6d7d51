/*
 * Converts one SourceItem and returns the result wrapped in an immutable single-element list.
 */
package unnamed;

import java.util.Collections;

public final class SingletonListMapper implements ValueMapper {
    @Override // unnamed.ValueMapper
    public final Object apply(Object input) {
        return Collections.singletonList(ItemConverters.convert((SourceItem) input));
    }
}

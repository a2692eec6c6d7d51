/*
 * Abstract multimap builders. Subclasses of BuilderBase supply createMultimap, and build returns
 * that multimap either empty or filled with another multimap's entries. ArrayListSupplier makes
 * value lists sized for two values per key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class MultimapBuilder<K0, V0> {
    public MultimapBuilder(BuilderToken token) {
    }

    public abstract static class MapFactoryBase<K0> {
        public abstract <K extends K0, V> Map<K, Collection<V>> createMap();
    }

    public abstract static class BuilderBase<K0, V0> extends MultimapBuilder<K0, V0> {

        public BuilderBase(BuilderToken token) {
            super(token);
        }

        public abstract MultimapImpl createMultimap();

        public Multimap build() {
            return this.createMultimap();
        }

        /**
         * The result is cast to ListMultimap, so a subclass whose createMultimap returns any other
         * kind makes this throw ClassCastException.
         */
        public Multimap build(Multimap multimap) {
            Multimap result = build();
            result.putAll(multimap);
            return (ListMultimap) result;
        }

    }

    public static final class ArrayListSupplier<V> implements Supplier, Serializable {
        public final int expectedValuesPerKey;

        public ArrayListSupplier() {
            BitMaskUtil.checkPositive(2, "expectedValuesPerKey");
            this.expectedValuesPerKey = 2;
        }

        @Override
        public Object get() {
            return new ArrayList<>(this.expectedValuesPerKey);
        }

    }
}

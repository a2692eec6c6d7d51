/*
 * Pairs one current key and stored value with a ValueStore of further values.
 */
package unnamed

class ResultHolder {
    var currentKey: Any? = null
    var currentValue: StoredValue? = null
    val values: ValueStore<Any, StoredValue> = ValueStores.create()
}

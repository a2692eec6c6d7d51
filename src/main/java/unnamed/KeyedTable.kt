/*
 * Adds nothing to my3; keyTable and values pass straight through.
 */
package unnamed

class KeyedTable<K, V>(
    keyTable: us5<K, V>,
    values: Array<vs5<K, V, K>>
) : my3<K, V, K>(keyTable, values)

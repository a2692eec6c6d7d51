/*
 * Contract for an object exposing a text label with an untyped value.
 */
package unnamed

interface LabelledValue {
    val label: String
    val value: Any?
}

/*
 * Declares an empty class with a named companion, DefaultsCompanion, that has no members.
 */
package unnamed

public class Defaults {
    public companion object DefaultsCompanion
}

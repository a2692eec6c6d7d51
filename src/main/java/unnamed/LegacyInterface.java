/*
 * Deprecated marker interface that adds nothing to CallbackBase.
 */
package unnamed;

@Deprecated
public interface LegacyInterface extends CallbackBase {}

/*
 * Implements DiModule with no members of its own.
 */
package unnamed

class NoOpDiModule : DiModule

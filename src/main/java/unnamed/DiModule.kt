package unnamed

/** Marks a module of the app's dependency container. */
interface DiModule

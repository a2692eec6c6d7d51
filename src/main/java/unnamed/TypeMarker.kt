/*
 * Marker annotation for classes, retained at runtime so it can be read through reflection.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker

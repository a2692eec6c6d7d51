/*
 * An empty generic class that carries only the type parameter P.
 */
package unnamed

class ParameterHolder<P>

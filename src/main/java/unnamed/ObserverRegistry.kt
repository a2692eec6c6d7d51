/*
 * Registry where RegistryCallback observers are added, removed, and fetched as current.
 */
package unnamed

public interface ObserverRegistry {

    public fun addCallback(callback: RegistryCallback)

    public fun removeCallback(callback: RegistryCallback)

    public fun getCurrent(): RegistryCallback

}

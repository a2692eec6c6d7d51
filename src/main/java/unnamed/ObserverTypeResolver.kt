/*
 * Decides how a lifecycle observer class receives callbacks: through generated adapter
 * constructors (2) or through reflection (1). getObserverConstructorType memoizes the answer per
 * class in typeCache, and resolveObserverCallbackType first looks for a generated
 * <Name>_LifecycleAdapter class, then combines the results of LifecycleObserver supertypes by
 * recursing through getObserverConstructorType. Each result of 2 stores its adapter constructors
 * in callbackCache, and createGeneratedAdapter builds one of them for an observer instance.
 */
package unnamed

import androidx.lifecycle.ClassesInfoCache
import androidx.lifecycle.GeneratedAdapter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object ObserverTypeResolver {
    @JvmField
    val typeCache: HashMap<Class<*>, Int?> = HashMap<Class<*>, Int?>()
    @JvmField
    val callbackCache: HashMap<Class<*>, List<Constructor<*>>?> =
        HashMap<Class<*>, List<Constructor<*>>?>()

    @JvmStatic
    fun getObserverConstructorType(klass: Class<*>): Int {
        // A cached type is returned at once; a class not yet resolved gives null and falls through
        // to resolution.
        val callType = typeCache.get(klass)
        if (callType != null) {
            return callType
        }
        // A NoSuchMethodException comes from generatedConstructor when the adapter class exists
        // but has no constructor taking klass; if Errors.rethrow returns, 0 is returned and
        // nothing is cached, so a later call resolves the class again.
        var type = try {
            resolveObserverCallbackType(klass)
        } catch (e: NoSuchMethodException) {
            // a missing adapter constructor is reported and not cached
            Errors.rethrow(e)
            return CALL_TYPE_NO_INFO
        }
        typeCache.put(klass, type)
        return type
    }

    private fun resolveObserverCallbackType(klass: Class<*>): Int {
        // classes without a canonical name (anonymous, local) fall back to reflection
        if (klass.getCanonicalName() == null) return CALL_TYPE_REFLECTION

        var constructor = generatedConstructor(klass)
        if (constructor != null) {
            this.callbackCache.put(klass, listOf<Constructor<*>>(constructor))
            return CALL_TYPE_PROVIDER
        }
        // A class with lifecycle methods of its own, as ClassesInfoCache reports them, uses
        // reflection even when its supertypes have adapters.
        var hasLifecycleMethods = ClassesInfoCache.sInstance.hasLifecycleMethods(klass)
        if (hasLifecycleMethods) {
            return CALL_TYPE_REFLECTION
        }
        val superclass = klass.getSuperclass()
        var handlerToConstructor: MutableList<Constructor<*>>? = null
        if (superclass != null && LifecycleObserver::class.java.isAssignableFrom(superclass)) {
            val superType = getObserverConstructorType(superclass)
            if (superType == CALL_TYPE_REFLECTION) {
                return CALL_TYPE_REFLECTION
            }
            // The superclass's list is copied into a new one so that the interface constructors
            // added below leave the superclass's cached list unchanged.
            handlerToConstructor = ArrayList<Constructor<*>>(this.callbackCache.get(superclass)!!)
        }

        for (intrface in klass.getInterfaces()) {
            if (intrface == null || !LifecycleObserver::class.java.isAssignableFrom(intrface)) {
                continue
            }
            // Any LifecycleObserver interface that resolves to reflection makes the whole class
            // use reflection.
            val interfaceType = getObserverConstructorType(intrface)
            if (interfaceType == CALL_TYPE_REFLECTION) {
                return CALL_TYPE_REFLECTION
            }
            if (handlerToConstructor == null) {
                handlerToConstructor = ArrayList()
            }
            handlerToConstructor.addAll(this.callbackCache.get(intrface)!!)
        }

        // A non-null list means at least one observer supertype was found; a class with none falls
        // back to reflection.
        if (handlerToConstructor != null) {
            this.callbackCache.put(klass, handlerToConstructor)
            return CALL_TYPE_PROVIDER
        }

        return CALL_TYPE_REFLECTION
    }

    private fun generatedConstructor(klass: Class<*>): Constructor<*>? {
        try {
            val aPackage = klass.getPackage()
            val name: String =
                if (aPackage != null) aPackage.getName() else ""
            val fullClassName = klass.getCanonicalName()

            // Example: com.example.Outer.Inner in package com.example becomes Outer.Inner, then
            // Outer_Inner, and the class looked up is com.example.Outer_Inner_LifecycleAdapter.
            var resolvedName = if (name.length > 0)
                fullClassName.substring(name.length + 1)
            else fullClassName
            resolvedName = resolvedName.replace(".", "_")
            val generatedName = "${resolvedName}$GENERATED_CALLBACK"
            val finalName = if (name.length > 0) "$name.$generatedName" else generatedName
            val aClass = Class.forName(finalName)
            val constructor: Constructor<*> = aClass.getDeclaredConstructor(klass)
            if (!constructor.isAccessible) {
                constructor.setAccessible(true)
            }
            return constructor
        } catch (e: ClassNotFoundException) {
            // A missing adapter class yields null; a missing constructor is not caught here and
            // reaches getObserverConstructorType.
            return null
        }
    }

    @JvmStatic
    fun createGeneratedAdapter(
        constructor: Constructor<*>,
        `object`: LifecycleObserver?
    ): GeneratedAdapter? {
        try {
            return constructor.newInstance(`object`) as GeneratedAdapter
        } catch (e: IllegalAccessException) {
            Errors.rethrow(e)
            return null
        } catch (e: InstantiationException) {
            Errors.rethrow(e)
            return null
        } catch (e: InvocationTargetException) {
            Errors.rethrow(e)
            return null
        }
    }

    private val GENERATED_CALLBACK: String = "_LifecycleAdapter"

    private val CALL_TYPE_NO_INFO = 0

    private val CALL_TYPE_REFLECTION = 1

    private val CALL_TYPE_PROVIDER = 2
}

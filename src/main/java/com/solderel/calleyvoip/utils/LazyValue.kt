package com.solderel.calleyvoip.utils

/**
 * Holds a value that is initialized on usage. Thread-safe. Very similar to Kotlin's lazy delegate.
 */
class LazyValue<T : Any, A: Any?>(val creator: (arg: A) -> T) {
    @Volatile private var value: T? = null

    fun getOrCreate(arg: A): T {
        val i = value
        return if (i != null) {
            i
        } else {
            synchronized(this) {
                // Re-read under the lock so the creator runs at most once, even when two threads
                // both saw null above.
                value ?: creator(arg).also { value = it }
            }
        }
    }

    fun getOrCreateFast(arg: A): T = value ?: getOrCreate(arg)

    fun requireValue() = value!!
}

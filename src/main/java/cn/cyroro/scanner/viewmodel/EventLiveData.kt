/*
 * Lazily built, lock-guarded shared instance with no other members.
 */
package cn.cyroro.scanner.viewmodel

class EventLiveData {

    companion object {
        val instance: EventLiveData by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            EventLiveData()
        }

    }
}

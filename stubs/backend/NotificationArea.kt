/*
 * Stores notes in memory per account and records each note in pushed for every device of that
 * account that holds a push token; the push-token route sets or clears a device's token.
 */
package stubs.backend

import java.time.Instant

class Note(val id: String, val accountId: String, val type: String, val title: String, val body: String, val data: Map<String, Any?>, val createdAt: Instant) {
    var read = false
}

/** The notification inbox with its read marks, and the push tokens of each device. */
class NotificationArea(private val s: State) : Area {
    val list = mutableListOf<Note>()
    /** Pushes the backend would have sent through FCM: (push token, notification). */
    val pushed = mutableListOf<Pair<String, Note>>()

    fun notify(a: Account, type: String, title: String, body: String, data: Map<String, Any?> = emptyMap()): Note {
        val note = Note(s.id(), a.id, type, title, body, data, s.now()).also { list += it }
        a.devices.mapNotNull { it.pushToken }.forEach { pushed += it to note }
        return note
    }

    private fun item(n: Note) = mapOf(
        "id" to n.id, "type" to n.type, "icon" to n.type.lowercase(), "title" to n.title, "body" to n.body, "data" to n.data,
        "is_read" to n.read, "created_at" to iso(n.createdAt),
    )

    override fun routes(r: Router) {
        r.get("notifications") { c -> paged(list.filter { it.accountId == c.me.id }.reversed(), c.page(), 20, row = ::item) }
        r.post("notifications/read-all") { c ->
            list.filter { it.accountId == c.me.id }.forEach { it.read = true }
            mapOf("success" to true, "message" to "All notifications marked read.")
        }
        r.post("notifications/{id}/read") { c ->
            val n = list.firstOrNull { it.id == c.path("id") && it.accountId == c.me.id } ?: fail(404, "NOT_FOUND", "This notification does not exist.")
            n.read = true
            mapOf("success" to true, "message" to "Marked read.")
        }
        r.post("user/push-token") { c ->
            val uuid = c.field("device_uuid") ?: c.session?.deviceUuid
            val d = c.me.devices.firstOrNull { it.uuid == uuid } ?: fail(404, "DEVICE_NOT_FOUND", "This device is not bound to your account.")
            d.pushToken = c.field("token")?.takeIf { it.isNotBlank() }
            mapOf("success" to true, "message" to if (d.pushToken == null) "Push token cleared." else "Push token saved.")
        }
    }
}

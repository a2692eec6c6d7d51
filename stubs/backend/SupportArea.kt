package stubs.backend

import java.io.ByteArrayInputStream
import java.time.Instant
import javax.imageio.ImageIO

class ChatMsg(val id: Int, val senderType: String, val senderName: String, val body: String, val createdAt: Instant) {
    var attachment: Triple<String, Int?, Int?>? = null
    var actions: List<Map<String, Any?>> = emptyList()
    var readAt: Instant? = null
}

/** One support thread per account. Support answers through [reply] (or POST /admin/support/{account}/reply). */
class SupportArea(private val s: State) : Area {
    val threads = HashMap<String, MutableList<ChatMsg>>()
    private var nextId = 1

    fun channel(a: Account) = "private-support.${a.id}"
    fun thread(a: Account): MutableList<ChatMsg> = threads.getOrPut(a.id) { mutableListOf() }

    private fun msg(m: ChatMsg) = mapOf(
        "id" to m.id.toString(), "sender_type" to m.senderType, "sender_name" to m.senderName, "body" to m.body,
        "attachment_url" to m.attachment?.first, "attachment_width" to m.attachment?.second, "attachment_height" to m.attachment?.third,
        "actions" to m.actions, "read_at" to iso(m.readAt), "created_at" to iso(m.createdAt),
    )

    private fun add(a: Account, m: ChatMsg): ChatMsg {
        thread(a) += m
        s.pusher.broadcast(channel(a), "message.sent", mapOf("message" to msg(m)))
        return m
    }

    /** Support's answer: it reads the user's messages, and the answer reaches the app by socket, polling and a notification. */
    fun reply(a: Account, body: String, actions: List<Map<String, Any?>>): ChatMsg {
        thread(a).filter { it.senderType == "user" && it.readAt == null }.forEach { it.readAt = s.now() }
        val m = ChatMsg(nextId++, "support", "BeeNoor Support", body, s.now()).also { it.actions = actions }
        s.notifications.notify(a, "SUPPORT_REPLY", "Support replied", body.take(80), mapOf("url" to "beenoor://chat"))
        return add(a, m)
    }

    private fun threadData(a: Account, after: Int?) = ok(mapOf(
        "conversation_id" to "SUP-${a.id}", "channel" to channel(a), "unread" to thread(a).count { it.senderType == "support" && it.readAt == null },
        "is_open" to true, "messages" to thread(a).filter { after == null || it.id > after }.map(::msg),
    ))

    override fun routes(r: Router) {
        r.get("support/chat") { c -> threadData(c.me, c.query("after")?.toIntOrNull()) }
        r.post("support/chat/messages") { c ->
            val body = c.required("body", "message")
            if (body.length > 2000) invalid("body", "Keep the message under 2000 characters.")
            ok(mapOf("message" to msg(add(c.me, ChatMsg(nextId++, "user", c.me.name, body, s.now())))))
        }
        r.post("support/chat/attachments") { c ->
            val part = c.parts["attachment"] ?: invalid("attachment", "Choose an image to send.")
            val image = runCatching { ImageIO.read(ByteArrayInputStream(part.bytes)) }.getOrNull()
            if (part.bytes.isEmpty()) invalid("attachment", "The image is empty.")
            val m = ChatMsg(nextId++, "user", c.me.name, c.field("body") ?: "", s.now())
            m.attachment = Triple(s.store(part), image?.width, image?.height)
            ok(mapOf("message" to msg(add(c.me, m))))
        }
        r.post("support/chat/read") { c ->
            thread(c.me).filter { it.senderType == "support" && it.readAt == null }.forEach { it.readAt = s.now() }
            mapOf("success" to true, "message" to "Marked read.")
        }
        r.get("/admin/support", auth = false) {
            ok(threads.map { (id, msgs) -> mapOf("account" to s.account(id).email, "messages" to msgs.map(::msg)) })
        }
        r.post("/admin/support/{account}/reply", auth = false) { c ->
            val a = s.find(c.path("account")) ?: fail(404, "NOT_FOUND", "No such account.")
            @Suppress("UNCHECKED_CAST")
            ok(msg(reply(a, c.required("body"), (c.fields["actions"] as? List<Map<String, Any?>>) ?: emptyList())))
        }
    }
}

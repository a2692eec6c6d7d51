/*
 * Keeps the community rooms in memory. Each post is checked against the room's rules, a per-room
 * cooldown and a length limit. Mentions are kept only when they name a known username or "all". A
 * post with a link is held back under review; any other post is pushed to the room's socket
 * channel. The message list pages back from the newest posts by id, or returns everything after a
 * given id. The music track moves on with time through advanceMusic, or when enough distinct
 * accounts vote to skip. Each change bumps seq and clears the votes.
 */
package stubs.backend

import java.time.Duration
import java.time.Instant

class Room(val slug: String, val name: String, val description: String, val icon: String, val readOnly: Boolean, val needsInvestment: Boolean, val hasMusic: Boolean) {
    val socket get() = "presence-community.$slug"
}

class Post(val id: Int, val room: Room, val senderId: String?, val body: String, val replyTo: Post?, val mentions: List<String>, val createdAt: Instant) {
    var underReview = false
    var removed = false
    /** A staff picture or voice note: attachment_type (IMAGE or VOICE), _url, _width, _height, _duration. */
    var attachment: Map<String, Any?> = emptyMap()
}

/** Community rooms: messages with paging, replies and mentions, posting rules and cooldown, the shared music track with skip votes. */
class CommunityArea(private val s: State) : Area {
    val channels = listOf(
        Room("general", "General", "Talk with the whole community", "chat", false, false, true),
        Room("announcements", "Announcements", "News from the BeeNoor team", "megaphone", true, false, false),
        Room("investors", "Investors", "For members with an active colony", "star", false, true, false),
    )
    val posts = mutableListOf<Post>()
    private var nextId = 1
    var cooldownSeconds = 5L
    val pageSize = 30
    val tracks = listOf(
        mapOf("id" to "t1", "title" to "Morning Hive", "artist" to "BeeNoor", "duration_ms" to 180_000L),
        mapOf("id" to "t2", "title" to "Golden Fields", "artist" to "BeeNoor", "duration_ms" to 200_000L),
        mapOf("id" to "t3", "title" to "Evening Buzz", "artist" to "BeeNoor", "duration_ms" to 150_000L),
    )
    val votesNeeded = 3
    private var track = 0
    private var trackStarted: Instant = Instant.now()
    private var seq = 1L
    private val voters = HashSet<String>()

    private fun room(slug: String) = channels.firstOrNull { it.slug == slug } ?: fail(404, "COMMUNITY_NOT_FOUND", "This channel does not exist.")

    fun blockedReason(a: Account, r: Room): String? = when {
        r.readOnly -> "Only the BeeNoor team posts in this channel."
        r.needsInvestment && s.colonies.active(a).isEmpty() -> "Activate a colony to post in this channel."
        else -> null
    }

    private fun visible(p: Post, viewer: Account?) = !p.removed && (!p.underReview || p.senderId == viewer?.id)

    fun message(p: Post, viewer: Account?): Map<String, Any?> {
        val sender = p.senderId?.let(s::account)
        return mapOf(
            "id" to p.id.toString(), "channel" to p.room.slug, "sender_type" to if (sender == null) "staff" else "user",
            "sender_name" to (sender?.name ?: "BeeNoor Team"), "sender_username" to sender?.username, "is_staff" to (sender == null),
            "is_mine" to (viewer != null && p.senderId == viewer.id), "body" to p.body, "under_review" to p.underReview,
            "mentions" to p.mentions, "mentions_me" to (viewer != null && (viewer.username in p.mentions || "all" in p.mentions)),
            "reply_to" to p.replyTo?.let { mapOf("id" to it.id.toString(), "sender_name" to (it.senderId?.let(s::account)?.name ?: "BeeNoor Team"),
                "body" to if (it.removed) null else it.body, "unavailable" to it.removed) },
            "created_at" to iso(p.createdAt),
        ) + p.attachment
    }

    private fun channel(r: Room, a: Account): Map<String, Any?> {
        val shown = posts.filter { it.room === r && visible(it, a) }
        return mapOf(
            "slug" to r.slug, "name" to r.name, "description" to r.description, "icon" to r.icon, "read_only" to r.readOnly,
            "message_count" to shown.size, "last_message_at" to iso(shown.lastOrNull()?.createdAt), "can_post" to (blockedReason(a, r) == null),
            "blocked_reason" to blockedReason(a, r), "needs_investment" to r.needsInvestment, "socket_channel" to r.socket, "has_music" to r.hasMusic,
        )
    }

    /** Posts [body] to [r] as [a] (null = the BeeNoor team); a visible post goes to the room's subscribers at once. */
    fun post(a: Account?, r: Room, body: String, replyTo: String?, attachment: Map<String, Any?> = emptyMap()): Post {
        if (a != null) {
            blockedReason(a, r)?.let { fail(403, "COMMUNITY_FORBIDDEN", it) }
            val last = posts.lastOrNull { it.senderId == a.id && it.room === r }
            val wait = last?.let { cooldownSeconds - Duration.between(it.createdAt, s.now()).seconds } ?: 0
            if (wait > 0) fail(429, "COMMUNITY_TOO_FAST", "Wait $wait seconds before posting again.", mapOf("retry_after" to listOf(wait.toString())))
        }
        if (body.isBlank()) invalid("body", "Write a message first.")
        if (body.length > 1000) invalid("body", "Keep the message under 1000 characters.")
        val quoted = replyTo?.let { id -> posts.firstOrNull { it.id.toString() == id && it.room === r } ?: invalid("reply_to", "That message is not in this channel.") }
        val names = s.accounts.map { it.username }.toSet() + "all"
        val mentions = Regex("@([A-Za-z0-9._-]{1,40})").findAll(body).map { it.groupValues[1] }.filter { it in names }.distinct().toList()
        val p = Post(nextId++, r, a?.id, body.trim(), quoted, mentions, s.now())
        p.attachment = attachment
        p.underReview = a != null && Regex("https?://|www\\.", RegexOption.IGNORE_CASE).containsMatchIn(body)
        posts += p
        if (!p.underReview) s.pusher.broadcast(r.socket, "message.sent", mapOf("message" to message(p, null)))
        return p
    }

    /** Moderation: hides a post everywhere. */
    fun remove(id: Int) {
        val p = posts.firstOrNull { it.id == id } ?: fail(404, "NOT_FOUND", "This message does not exist.")
        p.removed = true
        s.pusher.broadcast(p.room.socket, "message.removed", mapOf("id" to id.toString()))
    }

    fun music(viewer: Account?): Map<String, Any?> {
        fun t(i: Int) = tracks[i] + ("url" to "${s.root}media/${tracks[i]["id"]}.mp3")
        return mapOf(
            "enabled" to true, "track" to t(track), "position_ms" to Duration.between(trackStarted, s.now()).toMillis().coerceAtLeast(0),
            "seq" to seq, "votes" to voters.size, "votes_needed" to votesNeeded, "has_voted" to (viewer?.id in voters),
            "can_vote" to (viewer != null && viewer.id !in voters), "up_next" to t((track + 1) % tracks.size),
        )
    }

    private fun nextTrack(startedAt: Instant) {
        track = (track + 1) % tracks.size
        trackStarted = startedAt
        seq++
        voters.clear()
        channels.filter { it.hasMusic }.forEach { s.pusher.broadcast(it.socket, "music.changed", mapOf("music" to music(null))) }
    }

    /** Moves to the next track when the current one has played out. */
    fun advanceMusic() {
        while (!trackStarted.plusMillis(tracks[track]["duration_ms"] as Long).isAfter(s.now())) {
            nextTrack(trackStarted.plusMillis(tracks[track]["duration_ms"] as Long))
        }
    }

    override fun routes(r: Router) {
        r.get("community") { c ->
            ok(mapOf("enabled" to true, "me" to mapOf("username" to c.me.username, "name" to c.me.name), "channels" to channels.map { channel(it, c.me) }))
        }
        r.get("community/{slug}/messages") { c ->
            val room = room(c.path("slug"))
            val shown = posts.filter { it.room === room && visible(it, c.me) }
            val after = c.query("after")?.toIntOrNull()
            val before = c.query("before")?.toIntOrNull()
            val older = if (before != null) shown.filter { it.id < before } else shown
            val page = if (after != null) shown.filter { it.id > after } else older.takeLast(pageSize)
            ok(mapOf(
                "channel" to channel(room, c.me), "me" to mapOf("username" to c.me.username, "name" to c.me.name),
                "messages" to page.map { message(it, c.me) }, "has_more" to (after == null && older.size > page.size),
                "removed" to posts.filter { it.room === room && it.removed }.map { it.id.toString() },
            ))
        }
        r.post("community/{slug}/messages") { c ->
            ok(message(post(c.me, room(c.path("slug")), c.field("body") ?: "", c.field("reply_to")), c.me))
        }
        r.get("community/music") { c -> ok(music(c.me)) }
        r.post("community/music/skip") { c ->
            if (c.me.id in voters) fail(409, "COMMUNITY_ALREADY_VOTED", "You have already voted to skip this track.")
            voters += c.me.id
            if (voters.size >= votesNeeded) nextTrack(s.now())
            else channels.filter { it.hasMusic }.forEach { s.pusher.broadcast(it.socket, "music.voted", mapOf("seq" to seq, "votes" to voters.size, "votes_needed" to votesNeeded)) }
            ok(music(c.me))
        }
        r.get("community/mentions") { c ->
            val q = c.query("q").orEmpty().trim().lowercase()
            ok(mapOf("users" to s.accounts.filter { it !== c.me && (it.username.lowercase().startsWith(q) || it.name.lowercase().contains(q)) }
                .take(8).map { mapOf("name" to it.name, "username" to it.username) }))
        }
        r.get("/media/{name}", auth = false) { okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(okio.Buffer().write(ByteArray(4096))) }
        r.post("/admin/community/{slug}/messages", auth = false) { c ->
            // Staff may attach a picture or a voice note by its URL.
            val attachment = listOf("attachment_type", "attachment_url", "attachment_width", "attachment_height", "attachment_duration")
                .mapNotNull { k -> c.field(k)?.let { k to (it.toIntOrNull() ?: it) } }.toMap()
            ok(message(post(null, room(c.path("slug")), c.required("body"), c.field("reply_to"), attachment), null))
        }
        r.delete("/admin/community/messages/{id}", auth = false) { c -> remove(c.path("id").toIntOrNull() ?: 0); ok(null, "Message removed.") }
    }
}

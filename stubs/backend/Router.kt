package stubs.backend

import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.net.URLDecoder
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** An error answered in the body the app reads (ApiErrorResponse: success, code, message, errors). */
class ApiError(val status: Int, val code: String, override val message: String, val errors: Map<String, List<String>>? = null) :
    RuntimeException(message)

fun fail(status: Int, code: String, message: String, errors: Map<String, List<String>>? = null): Nothing =
    throw ApiError(status, code, message, errors)

/** 422 with the message under the field it is about. */
fun invalid(field: String, message: String): Nothing = fail(422, "VALIDATION_ERROR", message, mapOf(field to listOf(message)))

fun ok(data: Any?, message: String? = null): Map<String, Any?> = mapOf("success" to true, "message" to message, "data" to data)

val json = Moshi.Builder().build().adapter(Any::class.java)

/** One job area: its records, its actions and its endpoints. */
interface Area {
    fun routes(r: Router)
}

/** One uploaded multipart part. */
class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray)

/** One request as a handler sees it: path parameters, query, body fields, parts and the signed-in account. */
class Call(val s: State, val request: RecordedRequest, private val params: Map<String, String>) {
    var account: Account? = null
    val me: Account get() = account ?: fail(401, "UNAUTHENTICATED", "Your session has ended. Please sign in again.")
    val session: Session? get() = s.sessions[request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()]
    private val body: ByteArray by lazy { request.body.clone().readByteArray() }
    private val type: String get() = request.getHeader("Content-Type") ?: ""

    fun path(name: String): String = params.getValue(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun page(): Int = query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1

    /** Body fields: JSON object, url-encoded form or the text parts of a multipart body. */
    val fields: Map<String, Any?> by lazy {
        when {
            type.startsWith("multipart/") -> parts.filterValues { it.filename == null }.mapValues { it.value.bytes.decodeToString() }
            type.startsWith("application/x-www-form-urlencoded") -> body.decodeToString().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            body.isEmpty() -> emptyMap()
            else -> (runCatching { json.fromJson(body.decodeToString()) }.getOrNull() as? Map<*, *>)
                ?.entries?.associate { it.key.toString() to it.value } ?: fail(400, "BAD_REQUEST", "The request body is not valid JSON.")
        }
    }

    fun field(name: String): String? = when (val v = fields[name]) {
        null -> null
        is Double -> BigDecimal(v.toString()).stripTrailingZeros().toPlainString()
        else -> v.toString()
    }

    fun required(name: String, label: String = name.replace('_', ' ')): String =
        field(name)?.trim()?.takeIf { it.isNotEmpty() } ?: invalid(name, "The $label field is required.")

    fun amount(name: String = "amount"): BigDecimal =
        required(name).toBigDecimalOrNull()?.takeIf { it.signum() > 0 }?.let(::scale2) ?: invalid(name, "Enter a valid amount.")

    val parts: Map<String, Part> by lazy {
        val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1) ?: return@lazy emptyMap()
        val reader = MultipartReader(Buffer().write(body), boundary)
        val out = LinkedHashMap<String, Part>()
        while (true) {
            val p = reader.nextPart() ?: break
            val disposition = p.headers["Content-Disposition"] ?: ""
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
            val file = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            out[name] = Part(name, file, p.headers["Content-Type"], p.body.readByteArray())
        }
        out
    }
}

/** Method + path pattern ("deposits/{id}") to handler. Patterns without a leading "/" are under /api/v1/. */
class Router(private val s: State) {
    private class Route(val method: String, val parts: List<String>, val auth: Boolean, val handler: (Call) -> Any?) {
        val params = parts.count { it.startsWith("{") }
        fun match(path: List<String>): Map<String, String>? {
            if (path.size != parts.size) return null
            val out = HashMap<String, String>()
            for ((p, v) in parts.zip(path)) {
                if (p.startsWith("{")) out[p.trim('{', '}')] = v else if (p != v) return null
            }
            return out
        }
    }

    private val routes = mutableListOf<Route>()

    fun get(path: String, auth: Boolean = true, handler: (Call) -> Any?) = add("GET", path, auth, handler)
    fun post(path: String, auth: Boolean = true, handler: (Call) -> Any?) = add("POST", path, auth, handler)
    fun put(path: String, auth: Boolean = true, handler: (Call) -> Any?) = add("PUT", path, auth, handler)
    fun delete(path: String, auth: Boolean = true, handler: (Call) -> Any?) = add("DELETE", path, auth, handler)

    private fun add(method: String, path: String, auth: Boolean, handler: (Call) -> Any?) {
        val full = if (path.startsWith("/")) path else "/api/v1/$path"
        routes += Route(method, full.split('/').filter { it.isNotEmpty() }, auth, handler)
        // Literal segments win over parameters: deposits/methods before deposits/{id}.
        routes.sortBy { it.params }
    }

    fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.pathSegments?.filter { it.isNotEmpty() } ?: emptyList()
        var known = false
        for (route in routes) {
            val params = route.match(path) ?: continue
            known = true
            if (route.method != request.method) continue
            return try {
                val call = Call(s, request, params)
                if (path.first() == "api") s.maintenance?.let { fail(503, "MAINTENANCE_MODE", it) }
                if (route.auth) call.account = s.authenticate(call.session)
                when (val result = route.handler(call)) {
                    is MockResponse -> result
                    else -> reply(200, result)
                }
            } catch (e: ApiError) {
                reply(e.status, mapOf("success" to false, "code" to e.code, "message" to e.message, "errors" to e.errors))
            }
        }
        return if (known) reply(405, mapOf("success" to false, "code" to "METHOD_NOT_ALLOWED", "message" to "Method not allowed."))
        else reply(404, mapOf("success" to false, "code" to "NOT_FOUND", "message" to "No such endpoint."))
    }

    companion object {
        fun reply(status: Int, body: Any?): MockResponse = MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toJson(body))
    }
}

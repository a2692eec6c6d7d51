/*
 * Holds one saved sign-in and rebuilds the list from a JSON array of objects with user_id, token
 * and name, and optionally username and avatar_url.
 */
package unnamed

import org.json.JSONArray

/** A saved sign-in, as LocalStorage keeps it in saved_accounts. */
data class Account(
    val id: String,
    val token: String,
    val name: String,
    val username: String? = null,
    val avatarUrl: String? = null,
) {
    companion object {
        /** Reads the JSON array LocalStorage.saveAccounts writes. */
        fun parse(json: String): List<Account> {
            val array = JSONArray(json)
            // getString throws when user_id or token is missing, so one bad entry fails the whole
            // list. An empty array gives an empty list.
            return (0 until array.length()).map { i ->
                val obj = array.getJSONObject(i)
                Account(
                    id = obj.getString("user_id"),
                    token = obj.getString("token"),
                    name = obj.optString("name"),
                    username = obj.optString("username").takeIf { obj.has("username") },
                    avatarUrl = obj.optString("avatar_url").takeIf { obj.has("avatar_url") },
                )
            }
        }
    }
}

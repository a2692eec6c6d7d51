/*
 * Delegates authorising a socket id for a channel to communitySocket.authorise.
 */
package unnamed

internal suspend fun CommunitySocketAuthCoroutine (
	communitySocket: CommunitySocket,
	socketId: String,
	channel: String
) = communitySocket.authorise (socketId, channel)

package unnamed

import com.app.beenoor.data.network.models.ChatMessage

sealed class ChatState {

    data class Content(
        val messages: List<ChatMessage> = emptyList(),
        val draft: String = "",
        val isSending: Boolean = false,
        val isOpen: Boolean = true,
        val error: String? = null,
        val pendingImage: ByteArray? = null,
    ) : ChatState() {
        /**
         * pendingImage is compared by content, so two different images of the same length
         * are not equal. hashCode uses the byte count, which stays consistent with equals.
         */
        override fun equals(other: Any?) = this === other ||
                (other is Content && messages == other.messages && draft == other.draft &&
                isSending == other.isSending && isOpen == other.isOpen && error == other.error &&
                pendingImage.contentEquals(other.pendingImage))
        override fun hashCode() = ((((messages.hashCode() * 31 + draft.hashCode()) * 31 +
                isSending.hashCode()) * 31 + isOpen.hashCode()) * 31 + (error?.hashCode() ?: 0)) * 31 +
                (pendingImage?.size ?: 0)
        /**
         * Prints the image bytes in full.
         */
        override fun toString() = "Content(messages=$messages, draft=$draft, isSending=$isSending, isOpen=$isOpen, error=$error, pendingImage=${pendingImage?.contentToString()})"
    }

    data class Error(val message: String) : ChatState()

    object Empty : ChatState()
}

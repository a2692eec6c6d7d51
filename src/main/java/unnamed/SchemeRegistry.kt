package unnamed

/**
 * URI schemes a push payload or launch link may carry: beenoor links open a route of the app,
 * the others (web pages, mail, phone, WhatsApp) are handed to an external app.
 */
object SchemeRegistry {
    val schemes: Set<String> = setOf("beenoor", "https", "http", "mailto", "tel", "whatsapp")
}

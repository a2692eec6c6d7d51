package unnamed

/** A startup error the root shows: its code and message. */
typealias ColonyPair = Pair<String, String>

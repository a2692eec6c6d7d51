/*
 * Immutable request value that holds an SDK name and an observation flag. Equality and hashing use
 * both fields, and toString prints them under a GetTopicsRequest label.
 */
package unnamed

public class TopicsRequest(

    public val adsSdkName: String = "",

    public val shouldRecordObservation: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TopicsRequest) {
            return false
        }
        return adsSdkName == other.adsSdkName && shouldRecordObservation == other.shouldRecordObservation
    }

    override fun hashCode(): Int {
        // Hash is the name's hash times 31 plus the Boolean's hash.
        val hash = adsSdkName.hashCode() * 31
        return shouldRecordObservation.hashCode() + hash
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation
    }

    public class Builder {
    }
}

/*
 * Decides whether a TLS peer's certificate matches the requested host by checking its subject
 * alternative names. verify rejects non-ASCII hosts, takes the first peer certificate and hands it
 * to matchesHostname, turning an SSLException into false. IP-address hosts are compared, after
 * toCanonicalHost on both sides, with IP entries; other hosts are lowercased and matched against
 * DNS entries, where only one leading wildcard label is allowed. subjectAltNames pulls the string
 * values of one entry type.
 */
package unnamed

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

@Suppress("NAME_SHADOWING")
public object CertificateHostnameVerifier : HostnameVerifier {
    override fun verify(host: String, session: SSLSession): Boolean {
        // Only ASCII host names are verified
        return host.length == host.utf8Size().toInt() &&
            try {
                // The first entry of peerCertificates is the peer's own certificate; the rest form
                // its chain.
                matchesHostname(host, session.peerCertificates[0] as X509Certificate)
            } catch (_: SSLException) {
                false
            }
    }

    fun matchesHostname(
        host: String,
        certificate: X509Certificate,
    ): Boolean {
        return if (IP_ADDRESS_PATTERN.matches(host)) { // IP address
            val canonicalHost = host.toCanonicalHost()
            subjectAltNames(certificate, IP_ADDRESS_LABEL).any { canonicalHost == it.toCanonicalHost() }
        } else {
            // Hostname comparisons are case-insensitive.
            val host = if (host.length == host.utf8Size().toInt()) host.lowercase(Locale.US) else host

            subjectAltNames(certificate, DNS_NAME_LABEL).any { altName ->
                host.matchesWildcards(altName)
            }
        }
    }

    /**
     * Both names get a trailing dot, so "a.example.com" against "*.example.com" gives suffix
     * ".example.com.", suffixStart 1 and no earlier dot, hence true; "b.a.example.com." has
     * suffixStart 3 with a dot at index 1, hence false.
     */
    private fun String.matchesWildcards(pattern: String?): Boolean {
        var host = this
        var pattern = pattern
        // Empty names, a leading dot or a trailing double dot never match.
        if (host.isEmpty() || host.startsWith(".") || host.endsWith("..")) return false
        if (pattern.isNullOrEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) return false

        // Compare both names in absolute form, ending with a dot.
        if (!host.endsWith(".")) host += "."
        if (!pattern.endsWith(".")) pattern += "."
        if (pattern.length == pattern.utf8Size().toInt()) pattern = pattern.lowercase(Locale.US)

        if ("*" !in pattern) return host == pattern

        // Only a single leading "*." wildcard is accepted.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) return false
        // A host shorter than the pattern cannot match, so "*.example.com" never matches
        // "example.com" itself.
        if (host.length < pattern.length) return false
        // A bare "*." would otherwise match every single-label host.
        if ("*." == pattern) return false

        val suffix = pattern.substring(1)
        if (!host.endsWith(suffix)) return false

        // The wildcard may only stand for a single label.
        val suffixStart = host.length - suffix.length
        if (suffixStart > 0 && host.lastIndexOf('.', suffixStart - 1) != -1) return false

        return true
    }

    fun subjectAltNames(certificate: X509Certificate, type: Int): List<String> =
        try {
            certificate.subjectAlternativeNames.orEmpty()
                .filter { it != null && it.size >= 2 && it[0] == type }
                .mapNotNull { it[1] as String? }
        } catch (_: CertificateParsingException) {
            // A certificate that cannot be parsed yields no names, so matchesHostname returns
            // false.
            emptyList()
        }
}

/**
 * These match the GeneralName tags for dNSName and iPAddress that subjectAlternativeNames puts in
 * each entry's first element.
 */
private const val DNS_NAME_LABEL = 2
private const val IP_ADDRESS_LABEL = 7

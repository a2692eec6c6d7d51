package unnamed

/** A plain address check: something@domain.tld, no spaces. */
val EMAIL_REGEX = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

/** A Pakistani mobile number: 03001234567, or +923001234567. */
val PK_PHONE_REGEX = Regex("^(03\\d{9}|\\+923\\d{9})$")

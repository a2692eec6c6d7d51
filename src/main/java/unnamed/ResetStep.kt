package unnamed

/** The steps of the password reset: enter the email, enter the code and new password, done. */
enum class ResetStep { EMAIL, CODE, DONE }

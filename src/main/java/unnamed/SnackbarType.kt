package unnamed

/** The kind of a snackbar message, marked by its first character (AppSnackbar's typePrefix). */
enum class SnackbarType { SUCCESS, ERROR, INFO }

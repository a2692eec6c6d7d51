package unnamed

// Marker annotations carried by the renamed library files; nothing reads them.
annotation class ExperimentalApi
annotation class ApolloExperimental
annotation class Hidden

package unnamed

// Renamed kotlin-stdlib names joined to the real API.
typealias ArityFunction<R> = Function<R>
typealias IndexRange = IntRange
typealias RegexPattern = Regex
typealias Function0Type<R> = () -> R

package unnamed

import kotlinx.serialization.DeserializationStrategy

// Renamed kotlinx-serialization names joined to the real API.
typealias DecodingStrategy = DeserializationStrategy<*>

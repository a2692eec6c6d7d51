/*
 * Defines many save and restore converter pairs and helpers that use false to mean that no value
 * was stored. saveValue writes false for a null value or a null save result. The saver-based
 * restore turns false into null unless the saver is a SuspendSaverMap, which then receives false
 * itself, as colorSaver does.
 */
package unnamed

val shapeSaver = SaverPair(SaveTransforms(12), RestoreTransforms(25))

val brushSaver = SaverPair(SaveMappers(9), RestoreMappers(1))

val offsetSaver = SaverPair(SaveConverters(18), RestoreConverters(4))

val sizeSaver = SaverPair(SaveConverters(21), RestoreDecoders(22))

val rectSaver = SaverPair(SaveEncoders(17), RestoreReaders(2))

val paddingSaver = SaverPair(SaveEncoders(10), RestoreTransforms(26))

val borderSaver = SaverPair(SaveConverters(17), RestoreDecoders(20))

val cornerSaver = SaverPair(SaveTransforms(15), RestoreBuilders(20))

val alignSaver = SaverPair(SaveMappers(15), RestoreConverters(5))

val spacingSaver = SaverPair(SaveEncoders(18), RestoreFactories(28))

val weightSaver = SaverPair(SaveConverters(16), RestoreDecoders(19))

val insetSaver = SaverPair(SaveTransforms(13), RestoreFactories(29))

val textStyleSaver = SaverPair(SaveWriters(11), RestoreBuilders(15))

val fontSaver = SaverPair(SaveMappers(8), RestoreParsers(27))

val lineSaver = SaverPair(SaveWriters(12), RestoreBuilders(16))

val radiusSaver = SaverPair(SaveTransforms(14), RestoreMappers(0))

val ratioSaver = SaverPair(SaveWriters(13), RestoreBuilders(17))

// The unspecified color is saved as false; any other color as its ARGB int.
val colorSaver = SuspendSaverMap(
    { _: SaverScope, color: Color2 -> if (color.value == 16UL) false else color.toArgb() },
    { value: Any -> if (value == false) Color2.Defaults else colorFromArgb(value as Int) }
)

val dpSaver = SuspendSaverMap(SaveMappers(10), RestoreParsers(28))

val spSaver = SuspendSaverMap(SaveEncoders(11), RestoreBuilders(18))

val emSaver = SuspendSaverMap(SaveMappers(11), RestoreParsers(29))

val durationSaver = SaverPair(SaveWriters(14), RestoreBuilders(19))

val gradientSaver = SaverPair(SaveMappers(12), RestoreConverters(0))

val transformSaver = SuspendSaverMap(SaveEncoders(12), RestoreTransforms(27))

val pointSaver = SuspendSaverMap(SaveMappers(13), RestoreConverters(1))

val vectorSaver = SuspendSaverMap(SaveEncoders(13), RestoreTransforms(28))

val matrixSaver = SaverPair(SaveMappers(14), RestoreConverters(2))

val pathSaver = SaverPair(SaveEncoders(14), RestoreTransforms(29))

val regionSaver = SaverPair(SaveConverters(19), RestoreConverters(3))

val layerSaver = SuspendSaverMap(SaveEncoders(15), RestoreReaders(0))

val maskSaver = SuspendSaverMap(SaveConverters(20), RestoreDecoders(21))

val blendSaver = SuspendSaverMap(SaveEncoders(16), RestoreReaders(1))

fun <T : StateConverter<Original, Saveable>, Original, Saveable> saveValue(
    value: Original?,
    saver: T,
    scope: SaverScope
): Any {
    // A null value and a saver returning null both fall through to false, so the result is never
    // null.
    if (value != null) {
        val saved = saver.save(scope, value)
        if (saved != null) {
            return saved
        }
    }
    return false
}

inline fun <T : StateConverter<Original, Saveable>, Original, Saveable, reified Result> restore(
    value: Saveable?,
    saver: T
): Result? {
    // Null always yields null. false yields null only for non-SuspendSaverMap savers; for example,
    // colorSaver gets false and maps it to Color2.Defaults.
    if ((value != false || saver is SuspendSaverMap<*, *>) && value != null) {
        // Result is reified, so this cast is checked and throws ClassCastException when the
        // restored value has another type.
        return saver.restore(value) as Result
    }
    return null
}

/**
 * Variant without a saver: false gets no special handling here, so any non-null value, including
 * false, is cast to Result directly.
 */
inline fun <reified Result> restore(value: Any?): Result? {
    if (value != null) {
        return value as Result
    }
    return null
}

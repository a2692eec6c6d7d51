package unnamed

// Annotation that carries a plain string value.
@kotlin.jvm.JvmInline
value class StringAnnotation
/**
 * Stored as a plain string, but boxed when used as an Annotation.
 */
constructor(val value: String) : AnnotatedText.Annotation

/*
 * Describes ChaCha20-Poly1305 AEAD parameters identified only by their variant, which drives
 * equality, hashing, the text form and whether a variant is present.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends AeadParametersBase {
   public final ChaCha20Variant variant;

   public ChaCha20Poly1305Parameters(ChaCha20Variant variant) {
      this.variant = variant;
   }

   @Override
   public final boolean hasVariant() {
      boolean result;
      // Any variant other than NONE counts as having one.
      if (this.variant != ChaCha20Variant.NONE) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isParameters = other instanceof ChaCha20Poly1305Parameters;
      boolean result = false;
      if (!isParameters) {
         return false;
      } else {
         ChaCha20Poly1305Parameters parameters = (ChaCha20Poly1305Parameters)other;
         // Variants are compared by reference, so two parameter objects are equal only when they
         // hold the same variant object.
         if (parameters.variant == this.variant) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Hashing the class together with the variant keeps hashes consistent with equals.
      return Objects.hash((Object[])(new Object[]{ChaCha20Poly1305Parameters.class, this.variant}));
   }

   @Override
   public final String toString() {
      return IllegalStateKt.concat("ChaCha20Poly1305 Parameters (variant: ", this.variant.label, ")");
   }
}

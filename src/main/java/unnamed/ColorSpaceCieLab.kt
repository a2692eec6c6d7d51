/*
 * Converts between this space's three components and XYZ: toXyz, getLuminance and toPackedXy
 * clamp, apply inverseRgbMatrix, cube, then apply inverseBradfordMatrix, while fromXyz and
 * convertPacked apply bradfordMatrix, take cube roots, then apply rgbMatrix. Matrices are nine
 * floats in column order, so output row i uses entries i, i+3 and i+6. The array methods overwrite
 * and return the caller's array.
 */
package unnamed

class ColorSpaceCieLab(name: String, model: Long, id: Int) : ColorSpace2(name, model, id) {
  companion object {
    internal val bradfordMatrix = run {
      // Each white point is turned from chromaticity (x, y) into XYZ with Y fixed at 1, as (x/y,
      // 1, (1-x-y)/y).
      val cieXyzWhitePoint = floatArrayOf(0.34567f / 0.35850f, 1f,
          (1f - 0.34567f - 0.35850f) / 0.35850f)
      val d65Xyz = floatArrayOf(0.31271f / 0.32902f, 1f, (1f - 0.31271f - 0.32902f) / 0.32902f)
      val xyzAdaptationMatrix = chromaticAdaptation(ColorSpaces.Bradford.transform, cieXyzWhitePoint, d65Xyz)
      val srgbPrimaries = multiply(floatArrayOf(
          0.818933f, 0.032984544f, 0.0482003f,
          0.36186674f, 0.9293119f, 0.26436627f,
          -0.12885971f, 0.03614564f, 0.6338517f
      ), xyzAdaptationMatrix)
      srgbPrimaries
    }
    internal val rgbMatrix: FloatArray = floatArrayOf(
        0.21045426f, 1.9779985f, 0.025904037f,
        0.7936178f, -2.4285922f, 0.78277177f,
        -0.004072047f, 0.4505937f, -0.80867577f
    )
    /**
     * Both inverses are computed once from the forward matrices, so editing a forward matrix
     * changes its inverse as well.
     */
    internal val inverseBradfordMatrix: FloatArray = invert(bradfordMatrix)
    internal val inverseRgbMatrix: FloatArray = invert(rgbMatrix)
  }

  /**
   * Component 0 spans 0 to 1 and every other index spans -0.5 to 0.5, the same bounds toXyz clamps
   * to; for example getMaxValue(2) returns 0.5.
   */
  override fun getMinValue(component: Int): Float {
    return if (component == 0) {
      0.0f
    } else {
      -0.5f
    }
  }

  override fun getMaxValue(component: Int): Float {
    return if (component == 0) {
      1.0f
    } else {
      0.5f
    }
  }

  override fun toXyz(v: FloatArray): FloatArray {
    v[0] = v[0].coerceIn(0f, 1f)
    v[1] = v[1].coerceIn(-0.5f, 0.5f)
    v[2] = v[2].coerceIn(-0.5f, 0.5f)
    transform(inverseRgbMatrix, v)

    // Cubing reverses the cube root that fromXyz applies between its two matrices.
    v[0] = v[0] * v[0] * v[0]
    v[1] = v[1] * v[1] * v[1]
    v[2] = v[2] * v[2] * v[2]

    transform(inverseBradfordMatrix, v)
    return v
  }

  override fun fromXyz(v: FloatArray): FloatArray {
    transform(bradfordMatrix, v)

    v[0] = cubeRoot(v[0])
    v[1] = cubeRoot(v[1])
    v[2] = cubeRoot(v[2])

    transform(rgbMatrix, v)
    return v
  }


  /**
   * Runs the toXyz steps but evaluates only the Y row (entries 1, 4, 7) of the final matrix,
   * skipping X and Z.
   */
  override fun getLuminance(v0: Float, v1: Float, v2: Float): Float {
    val l = v0.coerceIn(0f, 1f)
    val a = v1.coerceIn(-0.5f, 0.5f)
    val b = v2.coerceIn(-0.5f, 0.5f)
    val m = inverseRgbMatrix
    val lmsL = m[0] * l + m[3] * a + m[6] * b
    val lmsM = m[1] * l + m[4] * a + m[7] * b
    val lmsS = m[2] * l + m[5] * a + m[8] * b

    val n = inverseBradfordMatrix
    return n[1] * (lmsL * lmsL * lmsL) + n[4] * (lmsM * lmsM * lmsM) + n[7] * (lmsS * lmsS * lmsS)
  }

  /**
   * The fromXyz steps inlined on scalars with no clamping; the result goes to
   * ColorSpaceUtil.xyzToColor together with alpha and the target space.
   */
  override fun convertPacked(
      x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace2): Long {
    val m = bradfordMatrix
    val l = cubeRoot(m[0] * x + m[3] * y + m[6] * z)
    val mid = cubeRoot(m[1] * x + m[4] * y + m[7] * z)
    val s = cubeRoot(m[2] * x + m[5] * y + m[8] * z)

    val r = rgbMatrix
    return ColorSpaceUtil.xyzToColor(
        r[0] * l + r[3] * mid + r[6] * s,
        r[1] * l + r[4] * mid + r[7] * s,
        r[2] * l + r[5] * mid + r[8] * s,
        alpha,
        colorSpace
    )
  }

  /**
   * Like toXyz but keeps only X and Y; for x = 1.0 the high word holds 0x3F800000. The mask on y
   * stops a negative y's sign-extended bits from overwriting x.
   */
  override fun toPackedXy(v0: Float, v1: Float, v2: Float): Long {
    val l = v0.coerceIn(0f, 1f)
    val a = v1.coerceIn(-0.5f, 0.5f)
    val b = v2.coerceIn(-0.5f, 0.5f)
    val m = inverseRgbMatrix
    val lmsL = m[0] * l + m[3] * a + m[6] * b
    val lmsM = m[1] * l + m[4] * a + m[7] * b
    val lmsS = m[2] * l + m[5] * a + m[8] * b
    val cubeL = lmsL * lmsL * lmsL
    val cubeM = lmsM * lmsM * lmsM
    val cubeS = lmsS * lmsS * lmsS

    val n = inverseBradfordMatrix
    val x = n[0] * cubeL + n[3] * cubeM + n[6] * cubeS
    val y = n[1] * cubeL + n[4] * cubeM + n[7] * cubeS
    // x goes into the high 32 bits, y into the low 32 bits
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
  }
}

/*
 * Punycode helpers with base 36: bias adaptation after an encoded delta, and mapping of digit
 * values to ASCII characters.
 */
package unnamed

object Punycode{
    val acePrefix=ByteSequence.fromString("xn--")
    fun adaptBias(delta:Int,blen:Int,isFirst:Boolean):Int{
        val base=if (isFirst)delta/700 else delta/2
        var newdelta=base+(base/blen)
        var cur=0
        while(newdelta>((36-1)*26)/2){
            newdelta/=36-1
            cur+=36
        }
        return cur+((newdelta*36)/(newdelta+38))
    }
    /**
     * Digits 0–25 map to 'a'–'z' and 26–35 map to '0'–'9'; anything else is reported and yields 0.
     */
    fun digitToBasic(digit:Int):Int=when{
        digit<26->digit+'a'.code-0
        digit<36->digit+'0'.code-26
        else->{
            ComposeSkippable.reportInvalid(digit,"unexpected digit: ")
            0
        }
    }

}
